package com.mimera.unimarc.home.data

import java.io.Serializable

/**
 * A branch's map position in degrees. Serializable because Branch is.
 */
data class Coordinates(
    val lat: Double,
    val lon: Double
) : Serializable
