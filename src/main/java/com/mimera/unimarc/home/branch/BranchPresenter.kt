package com.mimera.unimarc.home.branch

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.domain.GetBranchesUseCase

/**
 * Is the presenter that works with the [BranchContract.View] and
 * the [GetBranchesUseCase] to handle and orchestrate the View related actions and events
 */
class BranchPresenter(
    private val view: BranchContract.View,
    private val getBranches: GetBranchesUseCase
) : BranchContract.Presenter {
    /**
     * Both values stay null until the first map or location update, and list and details
     * navigation receive whatever is stored.
     */
    private var mapPosition: PositionBounds? = null
    private var userPosition: Position? = null

    init {
        view.setPresenter(this)
    }

    override fun onMapPositionUpdated(southwest: Position, northeast: Position) {
        val position = PositionBounds(southwest, northeast)
        // The bounds are stored before fetching, so list and details navigation use the latest
        // bounds even if the fetch fails.
        mapPosition = position
        showMarkers(position)
    }

    override fun onUserPositionUpdated(position: Position) {
        // The position is only stored. Markers pick it up when the next fetch result arrives.
        userPosition = position
    }

    private fun showMarkers(position: PositionBounds) {
        getBranches(GetBranchesUseCase.Params(bounds = position)) {
            // On failure the view is not called, nor for a region the map has left since (a late
            // result for it would replace the current region's markers).
            if (isSuccess && position == mapPosition) {
                view.showMarkersBranches(data, userPosition)
            }
        }
    }

    override fun onSearchClicked() {
        view.goToSearch()
    }

    override fun onListModeClicked() {
        view.goToListMode(userPosition, mapPosition)
    }

    override fun onBranchClicked(branch: Branch) {
        view.goToDetails(branch, userPosition, mapPosition)
    }

    override fun locateDeviceClicked() {
        // This does nothing until a user position has been received.
        userPosition?.let {
            view.showDeviceLocation(it)
        }
    }

    override fun subscribe() {

    }

    override fun unsubscribe() {

    }

}
