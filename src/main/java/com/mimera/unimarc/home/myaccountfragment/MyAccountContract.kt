/*
 * Adds to the shared account contract a geo switch, a way to open social networks, and a payments
 * entry, plus a presenter callback for the social tap.
 */
package com.mimera.unimarc.home.myaccountfragment

import com.mimera.unimarc.home.myaccount.MyAccountBaseContract
import com.mimera.unimarc.home.socialnetworks.util.SocialNetworkArgs

internal interface MyAccountContract : MyAccountBaseContract {
    interface View : MyAccountBaseContract.View<Presenter> {
        fun setGeo(on: Boolean)

        /**
         * A null info means no social account is linked.
         */
        fun showSocialNetworksView(info: SocialNetworkArgs?)
        fun showPaymentsOption()

    }

    interface Presenter : MyAccountBaseContract.Presenter {
        fun onSocialClicked()
    }
}
