/*
 * Defines the two sides of the PIN entry screen: the view shows errors, loading, the countdown and
 * navigation, while the presenter handles submitted codes and resend requests.
 */
package com.mimera.unimarc.home.myInfo.entrypin

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate

interface EntryPinContract {

    interface View : BaseView<Presenter>, PinRetryHandlerViewDelegate {

        /**
         * The fragment reads code as an HTTP status and maps it to a message.
         */
        fun showError(code: Int)

        fun showLoading(show: Boolean)

        fun startTimer(time: Int, forceNew: Boolean = false)

        fun stopTimer()

        fun goToProfileEditor()

        fun goToSuccessScreen()

    }

    interface Presenter : BasePresenter {

        fun onCodeSubmit(code: String)

        fun sendNewCode()

    }

}
