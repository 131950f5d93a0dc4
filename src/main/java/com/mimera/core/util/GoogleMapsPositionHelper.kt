package com.mimera.core.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds

/**
 * PositionHelper on the Maps SDK's LatLngBounds, which also handles bounds that cross the
 * 180th meridian.
 */
class GoogleMapsPositionHelper : PositionHelper {

    override fun isInBounds(bounds: PositionBounds, position: Position?): Boolean =
        position != null &&
            LatLngBounds(bounds.southwest.latLng, bounds.northeast.latLng).contains(position.latLng)

    /**
     * The smallest bounds holding every position. At least one position is needed.
     */
    override fun getBounds(vararg positions: Position): PositionBounds {
        val latLngBounds = LatLngBounds.builder().apply {
            positions.forEach { include(it.latLng) }
        }.build()
        return PositionBounds(latLngBounds.southwest.position, latLngBounds.northeast.position)
    }

    private val Position.latLng: LatLng
        get() = LatLng(lat, lng)

    private val LatLng.position: Position
        get() = Position(latitude, longitude)
}
