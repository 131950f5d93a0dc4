/*
 * Drives the social-network success screen: it registers itself with the view when built, hands
 * the given Idp to the view on subscribe, and sends the neutral and positive buttons to the
 * profile and home screens.
 */
package com.mimera.unimarc.home.socialnetworks.success

import cl.reign.smu.sso.ui.util.auth.Idp

class SuccessPresenter(
    private val view: SuccessContract.View,
    private var idp: Idp
) : SuccessContract.Presenter {

    private var currentIdp: Idp? = null

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
        view.showInfo(idp)
    }

    override fun onNeutralClicked() {
        view.showProfile()
    }

    override fun onPositiveClicked() {
        view.showHome()
    }

    override fun unsubscribe() {
    }

}
