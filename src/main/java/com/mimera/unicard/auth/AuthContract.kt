/*
 * Contract between the auth screen's view and presenter: the view toggles an error view and
 * navigates onward, while the presenter handles error-view taps.
 */
package com.mimera.unicard.auth

import com.mimera.core.data.entity.UnicardOptions
import com.mimera.unicard.base.UniCardBaseContract

interface AuthContract {

    interface View: UniCardBaseContract.View<Presenter>  {

        fun showErrorView(show: Boolean)
        fun goToSendPin(unicardOptions: UnicardOptions)
        fun goToUniCard(whatsAppEnabled: Boolean)
    }

    interface Presenter : UniCardBaseContract.Presenter {

        fun errorViewClicked()
    }
}
