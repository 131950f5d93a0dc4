/*
 * Base fragment that gets location permissions, loads a Google map into the child fragment with id
 * gMap, and centres it on the device position. After the view is created, it either starts the map
 * or asks for permissions, and onPermissionsGranted then starts the map, enables the geofence
 * manager and calls the subclass hook. When the map is ready, it may move to the device location,
 * and it passes camera-idle events to subclasses except the one that follows a programmatic move.
 * A location lookup tries the cached fused fix first and falls back to a one-shot update request.
 * When GPS is off, it sends the user to settings and retries the pending callback in onResume.
 */
package com.mimera.unimarc.home

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.extensions.goToGPSSettings
import com.mimera.core.extensions.isGPSEnabled
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.extensions.toLatLng
import com.mimera.core.extensions.toPixels
import com.mimera.core.extensions.toolbarHeight
import com.mimera.core.extensions.getZoomLevel
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.util.acoustic.GeofenceManager
import org.koin.core.component.inject

abstract class HomeBaseLocationFragment<VB : ViewBinding, P : BasePresenter> :
    HomeBaseFragment<VB, P>(),
    OnMapReadyCallback {

    override val permissionsNeeded: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val geofenceManager: GeofenceManager by inject()

    protected lateinit var userLocClient: FusedLocationProviderClient

    protected var lastLocation: Location? = null
    /**
     * Holds a callback while the user is in GPS settings; onResume runs it through updateLocation
     * and then clears it, so it fires at most once for each settings visit.
     */
    private var gpsOff: ((Location) -> Unit)? = null

    /**
     * Each moveCamera call sets this so that the camera-idle event caused by the move is not
     * reported to onCameraIdle; the idle listener clears it again.
     */
    private var moving: Boolean = false
    protected var map: GoogleMap? = null

    private fun getLocationPermission() {
        if (arePermissionsGranted())
            initMap()
        else
            requestPermissions()
    }

    private fun initMap() {
        (childFragmentManager.findFragmentById(R.id.gMap) as? SupportMapFragment)?.getMapAsync(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getLocationPermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before onViewCreated starts the map, so the client exists by the
        // time onMapReady asks for a location.
        userLocClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    private fun showDeviceLocation() {
        if (arePermissionsGranted()) {
            // Zoom 15 is used here instead of the default zoom that moveCamera derives from the
            // position.
            updateLocation { location ->
                location?.let { location ->
                    moveCamera(LatLng(location.latitude, location.longitude), 15f)
                }
            }
        }
    }

    protected fun updateLocation(block: (Location) -> Unit) {
        if (isGPSEnabled()) {
            // A null cached fix falls back to requestNewLocation, whose result also updates
            // lastLocation before block runs.
            userLocClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    lastLocation = location
                    block(lastLocation!!)
                } else {
                    requestNewLocation {
                        block(it)
                    }
                }
            }
        } else {
            showGPSDialog(block)
        }
    }

    private fun showGPSDialog(block: (Location) -> Unit) {
        showAlertDialog(
            R.string.no_gps_error_title,
            getString(R.string.no_gps_error_message),
            R.string.ok_label,
            null,
            R.string.no_gps_error_confirm
        ) { result, _ ->
            if (result == true) {
                goToGPSSettings()
                // The callback is kept only when the user confirms; dismissing the dialog drops
                // it, and no location is delivered.
                gpsOff = block
            }
        }
    }

    override fun onResume() {
        super.onResume()
        gpsOff?.let {
            updateLocation(it)
            gpsOff = null
        }
    }

    private fun requestNewLocation(block: (Location) -> Unit) {
        // Asks for high-accuracy updates every 10 s, and every 5 s at the fastest, but the
        // callback removes itself after its first result, so this is a one-shot request; a result
        // without a location is dropped without calling block.
        userLocClient.requestLocationUpdates(LocationRequest().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }, object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult?.lastLocation?.let {
                    lastLocation = it
                    block(it)
                }
                userLocClient.removeLocationUpdates(this)
            }
        }, Looper.getMainLooper())
    }

    protected fun moveCamera(userLocation: LatLng, zoom: Float = userLocation.getZoomLevel()) {
        moving = true
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, zoom))
    }

    protected fun moveCamera(userLocation: PositionBounds) {
        moving = true
        // The bounds are padded by 30 converted with toPixels plus the toolbar height, or 0 when
        // the view is gone, so the area is not fitted underneath the toolbar.
        map?.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                LatLngBounds(
                    userLocation.southwest.toLatLng(),
                    userLocation.northeast.toLatLng()
                ),
                30.toPixels() + (view?.toolbarHeight ?: 0)
            )
        )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        if (arePermissionsGranted() && centerInDeviceLocation()) {
            showDeviceLocation()
        }

        // moving is cleared after every idle event, so only the first idle after a programmatic
        // move is skipped.
        map?.setOnCameraIdleListener {
            if (!moving)
                onCameraIdle()(map!!)
            moving = false
        }
    }

    override fun onPermissionsGranted() {
        initMap()
        geofenceManager.enable()
        onPermissionGranted()
    }

    /**
     * Returns the handler to run with the map when the camera stops after a user gesture; by
     * default it does nothing.
     */
    protected open fun onCameraIdle(): (GoogleMap) -> Unit = {}
    protected open fun onPermissionGranted() {}

    /**
     * Subclasses return false to keep the map from moving to the device location when it becomes
     * ready.
     */
    protected open fun centerInDeviceLocation() = true
}
