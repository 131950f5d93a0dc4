/*
 * Pairs the splash view's navigation, finish and rooted-device message actions with a presenter
 * that receives an access, a refresh and an id token.
 */
package com.mimera.core.splash

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface SplashContract {

    interface View : BaseView<Presenter> {

        fun goToOnBoarding()

        fun goToHome()

        fun finish()

        fun showRootedDeviceMessage()
    }

    interface Presenter : BasePresenter {
        fun onResult(accessToken: String?, refreshToken: String?, idToken: String?)
    }
}
