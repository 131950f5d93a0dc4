/*
 * Pairs the benefits club view with its presenter: the presenter supplies benefit lists and turns
 * clicks into navigation calls on the view.
 */
package com.mimera.unimarc.home.benefitsclub

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.source.Benefit

interface BenefitsClubContract {
    interface View : BaseView<Presenter> {
        fun showBenefits(benefits: List<Benefit>)
        fun goToDetails(benefit: Benefit)
    }

    interface Presenter : BasePresenter {
        fun onBenefitClicked(benefit: Benefit)
    }
}
