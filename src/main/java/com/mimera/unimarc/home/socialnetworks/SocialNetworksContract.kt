/*
 * Declares the view and presenter pair for the social network screen. The view renders provider
 * switches, dialogs, loading state and success feedback, while the presenter receives start,
 * option click, sign-in result and dialog confirmation events.
 */
package com.mimera.unimarc.home.socialnetworks

import cl.reign.smu.sso.ui.util.auth.Idp

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.socialnetworks.util.NetworkView

interface SocialNetworksContract {

    interface View: BaseView<Presenter> {
        fun launchIdp(idp: Idp)
        fun showOptions(options: List<NetworkView>)
        fun showAlreadyConnectedMessageDialog()
        fun showUnlinkMessageDialog(idp: Idp)
        fun showLoading(show: Boolean)
        fun showLinkSuccessMessage(idp: Idp)
        fun showUnlinkSuccessMessage()
    }

    interface Presenter: BasePresenter {
        fun onStarted()
        /**
         * Receives the sign-in outcome, which the fragment forwards from AuthHandler.handleResult
         * as a bound method reference; the token is nullable.
         */
        fun onResult(success: Boolean, token: String?)
        fun onOptionClicked(idp: Idp)
        fun onLinkConfirmed(positive: Boolean)
        fun onUnlinkConfirmed(positive: Boolean)
    }
}
