/*
 * Distance and opening-hours helpers for branches. Distances come from Location.distanceTo in
 * metres, and lists are ordered or radius-filtered by that distance. A day schedule counts as open
 * when neither time is the closed marker and the current hour falls in its hour range.
 */
package com.mimera.unimarc.home.util.extension

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.mimera.core.data.entity.Position
import com.mimera.core.extensions.createLocation
import com.mimera.core.extensions.toLocation
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.data.Coordinates
import com.mimera.unimarc.home.data.DaySchedule
import java.util.Calendar

const val CLOSED = "Cerrado"

fun Branch.distanceTo(location: Position) =
    location.toLocation().distanceTo(this.coordinates.toLocation())


fun Coordinates.toLocation(): Location = createLocation(lat = lat, lng = lon)

fun Coordinates.toLatLng() = LatLng(lat, lon)

fun Coordinates.toPosition() = Position(lat, lon)

fun List<Branch>.sortByPosition(position: Position) = sortedWith(
    Comparator { branch, branch2 ->
        compareValues(branch.distanceTo(position), branch2.distanceTo(position))
    }
)

/**
 * Sorting first lets takeWhile stop at the first branch beyond the radius (default 5000 metres).
 * For example, distances 800, 4900 and 5200 keep two branches.
 */
fun List<Branch>.filterByRadius(position: Position, radius: Int = 5000) = sortedWith(
    Comparator { branch, branch2 ->
        compareValues(branch.distanceTo(position), branch2.distanceTo(position))
    }
).takeWhile {
    it.distanceTo(position) <= radius
}

fun Calendar.timeIsBetweenHours(
    start: Int,
    end: Int
): Boolean =
    get(Calendar.HOUR_OF_DAY) in start..end

/**
 * Reads the first two characters as the hour, so "09:30" gives 9. The range is inclusive, so an
 * end of 21 still counts 21:59 as open.
 */
fun DaySchedule.getStart(): Int = this.openTime.substring(0, 2).toInt()

fun DaySchedule.getEnd(): Int = this.closeTime.substring(0, 2).toInt()

fun DaySchedule.isOpened(): Boolean {
    return !this.isClosedAllDay() && Calendar.getInstance().timeIsBetweenHours(this.getStart(), this.getEnd())
}

fun DaySchedule.isClosedAllDay(): Boolean {
    return this.openTime.equals(CLOSED, true) || this.closeTime.equals(CLOSED, true)
}
