// Stands in for: the Maps SDK's Marker (see com.google.android.gms.maps.GoogleMap).
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
