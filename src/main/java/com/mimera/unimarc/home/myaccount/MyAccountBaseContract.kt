/*
 * The contract between the my-account screen and its presenter. The view reports each row tap,
 * menu close, avatar change and location toggle to the Presenter. The Presenter answers through
 * View methods that show content or navigate, so neither side touches the other's internals.
 */
package com.mimera.unimarc.home.myaccount

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import java.io.File

interface MyAccountBaseContract {
    interface Presenter : BasePresenter {
        fun onCloseTapped()

        fun onMyInfoTapped()
        fun onMyAddrsTapped()
        fun onMyPaymentMethodsTapped()
        fun onTutorialTapped()
        fun onLegalTapped()
        fun onPrivacyTapped()
        fun onSettingsTapped()
        fun onLogoutTapped()

        fun onGeoChanged(on: Boolean)

        /**
         * The file of the picture that was taken or picked.
         */
        fun onAvatarChanged(file: File)

        /**
         * MyAccountBaseFragment calls this once location permission is already held or has just
         * been granted.
         */
        fun geoOn()
    }

    interface View<T : Presenter> : BaseView<T> {
        fun showProfile(info: UserInfo)
        fun showLoading(show: Boolean)
        fun showLegal()
        fun showPrivacy()
        fun showTutorial(url: String)

        fun goToHome()
        fun goToSettings()
        fun goToMyInfo()
        fun goToMyPaymentMethods()
        fun goToAddrs()
        fun goToLogin()

        /**
         * When location permission is already held, the fragment updates the location and then
         * calls geoOn. Otherwise it asks the system, and the answer arrives in its
         * permission-result handler.
         */
        fun getPermission()
    }
}
