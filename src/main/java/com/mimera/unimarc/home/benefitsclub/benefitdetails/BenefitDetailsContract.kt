/*
 * Pairs the benefit details screen with its presenter. The view renders a benefit and opens URLs,
 * and the presenter handles taps on the action button.
 */
package com.mimera.unimarc.home.benefitsclub.benefitdetails

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.source.Benefit

interface BenefitDetailsContract {
    interface View : BaseView<Presenter> {
        fun showDetails(benefit: Benefit)
        fun openActionUrl(url: String)
    }

    interface Presenter : BasePresenter {
        fun benefitActionClicked()
    }
}
