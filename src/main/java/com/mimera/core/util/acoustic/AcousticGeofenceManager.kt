/*
 * Turns on the push SDK's location support, but only once the app already holds coarse or fine
 * location permission.
 */
package com.mimera.core.util.acoustic

import android.Manifest
import android.content.Context
import co.acoustic.mobile.push.sdk.location.LocationManager
import com.mimera.core.extensions.isPermissionGranted

class AcousticGeofenceManager(private val context: Context) : GeofenceManager {

    override fun enable() {
        // Either permission is enough; with neither, nothing happens.
        if (context.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            LocationManager.enableLocationSupport(context)
        }
    }

}
