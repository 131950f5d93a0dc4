/*
 * Converts between Position, Android Location and Maps LatLng by copying latitude and longitude,
 * and picks a map zoom from how long the coordinates are as text.
 */
package com.mimera.core.extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.mimera.core.data.entity.Position

/**
 * Only latitude and longitude are set; other Location fields keep their defaults.
 */
fun createLocation(lat: Double, lng: Double): Location = Location("").apply {
    latitude = lat
    longitude = lng
}
fun Position.toLocation(): Location = createLocation(lat, lng)
fun Position.toLatLng(): LatLng = LatLng(lat, lng)


fun Location.toPosition(): Position = Position(latitude, longitude)
fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toPosition(): Position = Position(latitude,longitude)

// Picks a zoom level from how many characters the coordinates take when printed.
fun LatLng.getZoomLevel(): Float {
    val maxStrLen = maxOf(latitude.toString().length, longitude.toString().length)

    return when{
        maxStrLen.isBetween(0, 8) -> 10F
        maxStrLen.isBetween(9, 12) -> 12F
        // A length of exactly 13 matches none of these branches and falls to else, giving 12F.
        maxStrLen > 13 -> 15F
        else -> 12F
    }
}
