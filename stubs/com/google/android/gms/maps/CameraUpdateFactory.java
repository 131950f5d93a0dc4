// Stands in for: the Maps SDK's CameraUpdateFactory (see GoogleMap).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng position) {
        return new CameraUpdate(map -> {
            map.latitude = position.latitude;
            map.longitude = position.longitude;
        });
    }

    public static CameraUpdate newLatLngZoom(LatLng position, float zoom) {
        return new CameraUpdate(map -> {
            map.latitude = position.latitude;
            map.longitude = position.longitude;
            map.zoom = zoom;
        });
    }

    /** The highest zoom that shows the bounds inside the map view less PADDING pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            double west = GoogleMap.x(bounds.southwest.longitude), east = GoogleMap.x(bounds.northeast.longitude);
            if (east < west) east += 1;
            double north = GoogleMap.y(bounds.northeast.latitude), south = GoogleMap.y(bounds.southwest.latitude);
            double paddingDp = padding / map.density();
            // The real factory's bounds update fails if the map view has not been laid out yet,
            // but here widthDp and heightDp fall back to the display's size instead.
            double fit = Math.min((map.widthDp() - 2 * paddingDp) / (256 * Math.max(east - west, 1e-9)),
                (map.heightDp() - 2 * paddingDp) / (256 * Math.max(south - north, 1e-9)));
            map.zoom = (float) Math.max(2, Math.min(21, Math.log(fit) / Math.log(2)));
            map.longitude = GoogleMap.longitude(((west + east) / 2) % 1);
            map.latitude = GoogleMap.latitude((north + south) / 2);
        });
    }
}
