/*
 * Loads benefits for the club screen and forwards clicks to the view. Construction registers the
 * presenter on its view. subscribe requests benefits with a null argument and shows them only on
 * success, so a failure leaves the list unchanged.
 */
package com.mimera.unimarc.home.benefitsclub

import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.benefitsclub.domain.GetBenefitsUseCase
import com.mimera.unimarc.home.data.source.Benefit

class BenefitsClubPresenter(
    private val view: BenefitsClubContract.View,
    private val getBenefits: GetBenefitsUseCase
) : BenefitsClubContract.Presenter {

    init {
        view.presenter = this
    }

    override fun subscribe() {
        getBenefits(null) {
            if (it.isSuccess()) {
                view.showBenefits(it.getData())
            }
        }
    }

    override fun onBenefitClicked(benefit: Benefit) {
        view.goToDetails(benefit)
    }

    override fun unsubscribe() {
    }
}
