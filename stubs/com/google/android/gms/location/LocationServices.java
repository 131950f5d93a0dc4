// Stands in for: the fused location provider of Google Play services (play-services-location),
// which asks the Play services app and cannot run under Robolectric. LocationServices and
// FusedLocationProviderClient are compiled over the AAR's classes of the same names (its other
// classes, LocationRequest, LocationCallback, LocationResult and the geofencing ones, stay); the
// client reports what the platform's LocationManager knows, which is the position the device
// stand-in is set to (`location LAT LNG`).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
