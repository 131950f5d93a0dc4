/*
 * Pairs a presenter that receives the card page's outcome with a view that either opens that page
 * or shows the final result.
 */
package com.mimera.unimarc.home.paymentmethods.addpaymentmethod

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface AddPaymentMethodContract {

    interface Presenter : BasePresenter {

        fun onResult(success: Boolean)
    }

    interface View : BaseView<Presenter> {

        fun goAddCC(url: String)

        fun showFinishedView(success: Boolean)
    }
}
