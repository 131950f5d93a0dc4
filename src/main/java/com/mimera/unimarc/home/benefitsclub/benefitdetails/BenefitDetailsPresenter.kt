/*
 * Gives one fixed benefit to the details view on subscribe and opens its attached URL when the
 * action is clicked. It attaches itself to the view while it is being constructed.
 */
package com.mimera.unimarc.home.benefitsclub.benefitdetails

import com.mimera.unimarc.home.data.source.Benefit

class BenefitDetailsPresenter(private val view: BenefitDetailsContract.View,
                              private val benefit: Benefit) : BenefitDetailsContract.Presenter {

    init {
        view.presenter = this
    }

    override fun subscribe() {
        view.showDetails(benefit)
    }

    override fun benefitActionClicked() {
        // When attached is null, the click does nothing.
        benefit.attached?.let {
            view.openActionUrl(it)
        }
    }

    override fun unsubscribe() { }
}
