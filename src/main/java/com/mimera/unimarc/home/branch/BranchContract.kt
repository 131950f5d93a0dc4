/*
 * Defines the view and presenter pair for the branch map screen. The presenter takes taps and
 * updates to the user and map positions. It answers by telling the view to center on the device,
 * draw branch markers, or open the list, search or details, passing the position and map bounds
 * along.
 */
package com.mimera.unimarc.home.branch

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.Branch

interface BranchContract {

    interface View : BaseView<Presenter> {

        fun showDeviceLocation(position: Position)

        fun goToListMode(position: Position?, mapPosition: PositionBounds?)

        fun goToSearch()

        fun showMarkersBranches(branches: List<Branch>, userPosition: Position?)

        fun goToDetails(branch: Branch, position: Position?, mapPosition: PositionBounds?)

    }

    interface Presenter : BasePresenter {

        fun onListModeClicked()

        fun onSearchClicked()

        fun onUserPositionUpdated(position: Position)

        /**
         * The visible map region arrives as its two opposite corners.
         */
        fun onMapPositionUpdated(southwest: Position, northeast: Position)

        fun locateDeviceClicked()

        fun onBranchClicked(branch: Branch)

    }

}
