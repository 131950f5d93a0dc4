/*
 * Pairs a branch-details view, which opens route options, the map or search, with a presenter that
 * receives the route, map-mode and search taps.
 */
package com.mimera.unimarc.home.branch.details

import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface DetailsContract {
    interface View: BaseView<Presenter> {
        fun showRouteOptions(lat: Double, lng: Double)
        fun goToMap(position: PositionBounds?)
        fun goToSearch()
    }

    interface Presenter : BasePresenter{
        fun onLocationRouteRequested()
        fun onMapModeClicked()
        fun onSearchClicked()
    }
}
