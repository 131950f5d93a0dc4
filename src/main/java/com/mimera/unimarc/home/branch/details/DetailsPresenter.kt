/*
 * Turns details-screen actions into single view calls, passing the stored map bounds or the
 * branch's coordinates; subscribe and unsubscribe do nothing.
 */
package com.mimera.unimarc.home.branch.details

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.unimarc.home.data.Branch

internal class DetailsPresenter(
    private val view: DetailsContract.View,
    private val branch: Branch,
    private val position: Position?,
    private val mapPosition: PositionBounds?
) : DetailsContract.Presenter {

    init {
        // Registers with the view on construction, so no separate wiring step is needed.
        view.setPresenter(this)
    }

    override fun subscribe() = Unit
    override fun unsubscribe() = Unit

    override fun onMapModeClicked() {
        view.goToMap(mapPosition)
    }

    override fun onSearchClicked() {
        view.goToSearch()
    }

    override fun onLocationRouteRequested() {
        view.showRouteOptions(branch.coordinates.lat, branch.coordinates.lon)
    }


}
