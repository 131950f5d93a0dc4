/*
 * Defines the address-search screen's two sides: the presenter takes back presses, query edits and
 * prediction taps, and answers through the view, which goes back, toggles loading, lists
 * predictions or opens the map.
 */
package com.mimera.unimarc.home.branch.search

import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

internal interface SearchContract {

    interface Presenter : BasePresenter {

        fun onBackPressed()

        fun onQueryChanged(text: String)

        fun onPredictionClicked(item: AddressPrediction)

    }

    interface View : BaseView<Presenter> {

        fun goBack()

        fun showLoading(show: Boolean)

        fun showPredictions(items: List<AddressPrediction>)

        fun goToMap(position: PositionBounds)

    }

}
