/*
 * Declares the contract between the send-PIN screen's presenter and its view: the view forwards
 * back, support, submit and dialog taps, and the presenter tells it what to show and where to
 * navigate.
 */
package com.mimera.unicard.sendPin

import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.unicard.base.UniCardBaseContract

interface SendPinContract {
    interface Presenter : UniCardBaseContract.Presenter {
        fun backClicked()
        fun supportNumberClicked()
        fun submitClicked()
        /**
         * The fragment's dialog callback passes true for the positive button and false otherwise.
         */
        fun noPhoneMessageClicked(positiveBtn: Boolean?)
    }

    interface View : UniCardBaseContract.View<Presenter> {
        fun showErrorView(show: Boolean)
        fun enableSubmitBtn(enable: Boolean)
        fun setTitleToNoAuth()
        fun setTitleToChangedPhone()
        fun setPhoneNumber(phoneNumber: String)
        fun showNoPhoneMessage()
        fun goToEnterPin(uniCardAuthorization: UniCardAuthorization)
        fun goCallSupport()
        fun goToHome()
    }
}
