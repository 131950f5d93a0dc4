/*
 * Sets how the link success screen and its presenter talk. The view can show the linked provider
 * and leave for home or the profile, and the presenter reacts to the two buttons.
 */
package com.mimera.unimarc.home.socialnetworks.success

import cl.reign.smu.sso.ui.util.auth.Idp
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface SuccessContract {
    interface View: BaseView<Presenter> {
        fun showHome()
        fun showInfo(idp: Idp)
        fun showProfile()
    }

    interface Presenter: BasePresenter {
        fun onPositiveClicked()
        fun onNeutralClicked()
    }
}
