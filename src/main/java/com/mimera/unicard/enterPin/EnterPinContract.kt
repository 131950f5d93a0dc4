/*
 * Defines the PIN-entry view and presenter pair: the presenter reacts to typed PINs, resend taps
 * and view teardown, and drives the view's loading, timer, error and navigation calls.
 */
package com.mimera.unicard.enterPin

import com.mimera.unicard.base.UniCardBaseContract

interface EnterPinContract {

    interface View : UniCardBaseContract.View<Presenter> {
        fun showInvalidCodeError()
        fun showGenericError()
        fun goToAuth()
        fun stopTimer()
        fun startTimer(time: Int, forceNew: Boolean = false)
        fun showGenericDialogError()

    }

    interface Presenter: UniCardBaseContract.Presenter {
        fun pinChanged(inputValue: String)
        fun viewDestroyed()
        fun sendNewCode()
    }

}
