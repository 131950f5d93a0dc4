/*
 * Pairs the branch list screen's view and presenter: the presenter receives user actions such as a
 * branch tap or a route request, and answers by calling view methods that render, navigate or
 * offer routes.
 */
package com.mimera.unimarc.home.branch.list

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.Branch

internal interface ListContract {

    interface View : BaseView<Presenter> {

        fun showBranches(branches: List<Branch>, location: Position?)
        fun goToDetails(
            branch: Branch,
            userPosition: Position?,
            position: PositionBounds?
        )

        fun showRouteOptions(lat: Double, lng: Double)
        fun goToSearch()

        fun goToMap(position: PositionBounds?)

    }

    interface Presenter : BasePresenter {

        fun onBranchClicked(branch: Branch)
        fun onMapModeClicked()
        fun onSearchClicked()
        /**
         * Takes the tapped branch as a parameter, since the one presenter serves every row.
         */
        fun onLocationRouteRequested(branch: Branch)

    }

}
