/*
 * Loads offers through the use case on subscribe and sends them to the view. A tapped offer's
 * legal lines are joined and shown.
 */
package com.mimera.unimarc.home.accumulateextra

import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.AccumulateOffer
import com.mimera.unimarc.home.domain.GetAccumulateOffersUseCase

class AccumulateExtraPresenter(
    private val view: AccumulateExtraContract.View,
    private val accumulateOffersUseCase: GetAccumulateOffersUseCase
) : AccumulateExtraContract.Presenter {

    init {
        // Registering here links the view to the presenter as soon as it is constructed.
        view.setPresenter(this)
    }

    override fun subscribe() {
        val param = GetAccumulateOffersUseCase.Params()
        accumulateOffersUseCase.invoke(param) {
            when {
                // A failed result is ignored and the view stays unchanged.
                isSuccess -> view.showHighlightButtons(getData())
                else -> {}
            }
        }
    }

    override fun onLegalClicked(offer: AccumulateOffer) {
        // A null legal list does nothing; ["A", "B"] becomes "A\nB".
        offer.legal?.let {
            view.showLegals(it.joinToString(separator = "\n"))
        }
    }

    override fun unsubscribe() {
        //Nothing to do now...
    }
}
