/*
 * A coordinate pair compared by value, and Serializable so it fits Intent extras.
 */
package com.mimera.core.data.entity

import java.io.Serializable

data class Position(val lat: Double, val lng: Double) : Serializable
