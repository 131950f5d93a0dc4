/*
 * Shows branches on a Google map and passes user and map-region changes to a presenter, which
 * decides what to draw and where to navigate. When the map is ready it locates the device if
 * permissions allow, adds the user pin, and then either restores bounds passed in navigation or
 * zooms on the device. Each time the camera stops, the visible corners are reported again. The
 * presenter answers through showMarkersBranches or through navigation calls that carry the
 * position and bounds onward.
 */
package com.mimera.unimarc.home.branch

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.extensions.getIconForMap
import com.mimera.core.extensions.getDrawableFromCompat
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.toLatLng
import com.mimera.core.extensions.toLocation
import com.mimera.core.extensions.toPosition
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.HomeBaseLocationFragment
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.databinding.BranchFragmentBinding
import com.mimera.unimarc.home.util.extension.toLatLng as branchToLatLng
import org.koin.core.parameter.parametersOf

class BranchFragment : HomeBaseLocationFragment<BranchFragmentBinding, BranchContract.Presenter>(),
    BranchContract.View {

    private val safeArgs by navArgs<BranchFragmentArgs>()
    /**
     * Bounds come from the navigation arguments and are null when none were passed.
     */
    private val mapPosition: PositionBounds? by lazy { safeArgs.bounds }

    override fun getLayout(): BranchFragmentBinding = BranchFragmentBinding.inflate(layoutInflater)

    override fun showBottomMenu(): Boolean = true

    override fun centerInDeviceLocation(): Boolean = false

    override fun onCameraIdle(): (GoogleMap) -> Unit {
        // Runs each time the camera stops, so every pan or zoom sends the new visible region to
        // the presenter.
        return { notifyPositionUpdated(presenter) }
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        startPositions()
        // Reports the region right away, without waiting for the location callback, which may
        // never come when permissions are missing.
        notifyPositionUpdated(presenter)
    }

    /**
     * Returns null until the map exists; the pair is ordered southwest first, then northeast.
     */
    private fun getMapPositions(): Pair<Position, Position>? {
        return map?.let {
            val latLngBounds = it.projection.visibleRegion.latLngBounds
            Pair(latLngBounds.southwest.toPosition(), latLngBounds.northeast.toPosition())
        }
    }

    private fun notifyPositionUpdated(presenter: BranchContract.Presenter) {
        getMapPositions()?.also {
            presenter.onMapPositionUpdated(it.first, it.second)
        }
    }

    private fun startPositions() {
        // Without permissions there is no location lookup, no user pin, and the my-location layer
        // stays off.
        if (arePermissionsGranted()) {
            updateLocation { location ->
                location?.let {
                    presenter.onUserPositionUpdated(it.toPosition())
                    addMarker(it.toLatLng(), userIcon)
                    // Bounds from navigation take priority over the device location, and their
                    // corners go straight to the presenter instead of being read from the
                    // projection.
                    if (mapPosition != null) {
                        moveCamera(mapPosition!!)
                        presenter.onMapPositionUpdated(mapPosition!!.southwest, mapPosition!!.northeast)
                    } else {
                        // With no passed bounds, the camera centers on the device at zoom 14.
                        moveCamera(it.toLatLng(), 14f)
                        notifyPositionUpdated(presenter)
                    }
                }
            }
            map?.also { it.isMyLocationEnabled = true }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolves the presenter from the root Koin scope with this view as parameter
        getKoin().scopeRegistry.rootScope.get<BranchContract.Presenter>(null) { parametersOf(this) }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBar.also {
            it.setOnModeChangedListener(presenter::onListModeClicked)
            it.setOnSearchClicked(presenter::onSearchClicked)
        }
        binding.locateDevice.setOnClickEvent(AnalyticsEvent.STORES_MAP_CENTER_LOCATION_TAPPED) {
            presenter.locateDeviceClicked()
        }
    }

    override fun showDeviceLocation(position: Position) {
        moveCamera(position.toLatLng(), 14f)
    }

    override fun goToListMode(position: Position?, bounds: PositionBounds?) {
        navigate(BranchFragmentDirections.actionBranchesToListFragment(position, bounds))
    }

    override fun goToSearch() {
        navigate(BranchFragmentDirections.actionGlobalSearchFragment())
    }

    override fun showMarkersBranches(branches: List<Branch>, userPosition: Position?) {
        map?.also { googleMap ->
            googleMap.clear()
            userPosition?.also {
                addMarker(it.toLatLng(), userIcon)
            }

            // A tapped marker is matched to a branch by exact equality of latitude and longitude.
            // The first match wins when coordinates repeat. The user pin or any unmatched marker
            // does nothing.
            googleMap.setOnMarkerClickListener { marker ->
                branches.firstOrNull {
                    it.coordinates.lat == marker.position.latitude &&
                            it.coordinates.lon == marker.position.longitude
                }?.also { branch ->
                    presenter.onBranchClicked(branch)
                }
                // Returning true consumes the tap, so the map's default marker behavior does not
                // run.
                true
            }

            branches.forEach {
                addMarker(it.coordinates.branchToLatLng(), markerIcon)
            }
        }
    }

    /**
     * Recomputed on every access. It reads the mapFlagLogo attribute from AppTheme and falls back
     * to ic_pin_map when the attribute is unset. It is null while the fragment is detached.
     */
    private val markerIcon: Drawable?
        get() {
            return context?.let {
                val typedArray =
                    it.theme.obtainStyledAttributes(R.style.AppTheme, R.styleable.Branch)
                val resourceId = typedArray.getResourceId(
                    R.styleable.Branch_mapFlagLogo,
                    R.drawable.ic_pin_map
                )
                val drawable = it.resources.getDrawable(resourceId, null)
                // The typed array is recycled only after the drawable has been read from it.
                typedArray.recycle()
                drawable
            }
        }

    private val userIcon: Drawable?
        get() = context?.getDrawableFromCompat(R.drawable.ic_user_pin)

    private fun addMarker(latLng: LatLng, drawable: Drawable?) {
        // Adds nothing while the fragment is detached.
        if (context == null) {
            return
        }

        map?.also {
            it.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(drawable?.getIconForMap())
            )
        }
    }

    override fun goToDetails(branch: Branch, position: Position?, bounds: PositionBounds?) {
        // The details destination receives the position converted to a location, along with the
        // current bounds.
        navigate(BranchFragmentDirections.actionGlobalDetails(branch, position?.toLocation(), bounds))
    }

}
