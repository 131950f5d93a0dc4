/*
 * A store branch with location, address and an optional schedule, made Serializable.
 */
package com.mimera.unimarc.home.data

import java.io.Serializable

data class Branch(
    val name: String,
    val coordinates: Coordinates,
    val schedule: List<DaySchedule>?,
    val address: String,
    val commune: String,
    val region: String
) : Serializable
