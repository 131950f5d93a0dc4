/*
 * Pairs the view and presenter for the extra-accumulation offers screen: the presenter pushes
 * offers and legal text to the view, which reports legal taps back.
 */
package com.mimera.unimarc.home.accumulateextra

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.AccumulateOffer

interface AccumulateExtraContract {

    interface View : BaseView<Presenter> {
        fun showHighlightButtons(offers: List<AccumulateOffer>)

        fun showLegals(legals: String)
    }

    interface Presenter : BasePresenter {
        fun onLegalClicked(offer: AccumulateOffer)
    }
}
