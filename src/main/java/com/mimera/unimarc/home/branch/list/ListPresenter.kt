/*
 * Drives the branch list screen. Building the presenter registers it with the view. Subscribe
 * loads branches inside the map bounds, orders them around the last position when one is known,
 * and passes them to the view. Unsubscribe disposes the use case. Click events map straight to
 * view navigation calls.
 */
package com.mimera.unimarc.home.branch.list

import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.domain.GetBranchesUseCase
import com.mimera.unimarc.home.util.extension.sortByPosition

internal class ListPresenter(
    private val view: ListContract.View,
    private val lastPosition: Position?,
    private val mapPosition: PositionBounds?,
    private val getBranches: GetBranchesUseCase
) : ListContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
        // Without map bounds no request is made, and the view gets no branches.
        mapPosition?.let {
            getBranches(GetBranchesUseCase.Params(bounds = it)) { result ->
                if (result.isSuccess()) {
                    view.showBranches(orderByPosition(result.getData()), lastPosition)
                }
            }
        }
    }

    private fun orderByPosition(branches: List<Branch>): List<Branch> {
        // With no last position, the list keeps the order the use case returned.
        return lastPosition?.let { lastPosition ->
            branches.sortByPosition(lastPosition)
        } ?: branches
    }

    override fun unsubscribe() {
        getBranches.dispose()
    }

    override fun onSearchClicked() {
        view.goToSearch()
    }

    override fun onMapModeClicked() {
        view.goToMap(mapPosition)
    }

    override fun onLocationRouteRequested(branch: Branch) {
        view.showRouteOptions(branch.coordinates.lat, branch.coordinates.lon)
    }

    override fun onBranchClicked(branch: Branch) {
        view.goToDetails(branch, lastPosition, mapPosition)
    }
}
