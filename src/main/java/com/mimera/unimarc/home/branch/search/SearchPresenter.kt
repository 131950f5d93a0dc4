/*
 * Drives address search: each query edit fetches place predictions and shows them only on success,
 * while a tapped prediction runs a chain of place details, then branches, then map bounds. Loading
 * stays visible across the whole chain and is hidden by whichever step ends it. Branches are
 * ordered by distance to the chosen place and cut to those within a radius, and their coordinates
 * together with the place define the bounds handed to the view.
 */
package com.mimera.unimarc.home.branch.search

import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.domain.GetPlaceDetailsUseCase
import com.mimera.core.domain.GetPlacePredictionsUseCase
import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.PositionHelper
import com.mimera.unimarc.home.domain.GetBranchesUseCase
import com.mimera.unimarc.home.util.extension.filterByRadius
import com.mimera.unimarc.home.util.extension.sortByPosition
import com.mimera.unimarc.home.util.extension.toPosition

internal class SearchPresenter(
    private val view: SearchContract.View,
    private val getPlacePredictions: GetPlacePredictionsUseCase,
    private val getPlaceDetails: GetPlaceDetailsUseCase,
    private val getBranchesUseCase: GetBranchesUseCase,
    private val positionHelper: PositionHelper
) : SearchContract.Presenter {

    init {
        // Registers during construction, so the view has a presenter before any of its callbacks
        // fire.
        view.setPresenter(this)
    }

    override fun subscribe() {
    }

    override fun unsubscribe() {
    }

    override fun onBackPressed() {
        view.goBack()
    }

    override fun onQueryChanged(text: String) {
        // Failed lookups are ignored, leaving the previous list on screen.
        getPlacePredictions(text) { result ->
            if (result.isSuccess) {
                view.showPredictions(result.data)
            }
        }
    }

    override fun onPredictionClicked(item: AddressPrediction) {
        view.showLoading(true)
        getPlaceDetails(item.id) { result ->
            if (!result.isSuccess) view.showLoading(false)
            if (result.isSuccess) {
                val position = result.data.position
                getBranchesUseCase(GetBranchesUseCase.Params(null, null, true)) { branchesResult ->
                    view.showLoading(false)
                    if (branchesResult.isSuccess) {
                        // Sorting first means the fallback below keeps the closest branch.
                        val sortedBranches = branchesResult.data.sortByPosition(position!!)
                        // Fall back to the nearest branch when none lies within the radius
                        val searchResult = sortedBranches
                                .filterByRadius(position)
                                .ifEmpty { sortedBranches.take(1) }
                        // With no branch inside the radius, the nearest one and the place still
                        // yield bounds spanning both.
                        view.goToMap(positionHelper.getBounds(position, *searchResult.map { it.coordinates.toPosition() }.toTypedArray()))
                    }
                }
            }
        }
    }

}
