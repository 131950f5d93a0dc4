/*
 * Pairs the confirm-email view with its presenter: the presenter handles submit, and the view
 * shows the result or loading and then navigates.
 */
package com.mimera.unimarc.home.myInfo.confirmEmail

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface ConfirmEmailContract {
    interface View : BaseView<Presenter> {
        fun showSuccess()
        fun showFailure()
        fun goToEditProfile()
        fun goToHome()
        fun goToEmailSent()
        fun showLoading(show: Boolean)
    }

    interface Presenter : BasePresenter {
        fun onSubmit()
    }
}
