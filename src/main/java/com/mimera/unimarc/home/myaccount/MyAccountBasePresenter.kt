/*
 * Backs the account screen: it loads the user's profile, handles taps on the menu entries, uploads
 * a new avatar, and turns the geo setting on or off. Each action calls a use case and passes the
 * result back to the view through a callback. The presenter registers itself with the view as soon
 * as it is built. The uploadingFile flag ties avatar uploads to subscribe, so the profile is
 * reloaded only once an upload has finished. unsubscribe disposes all four use cases.
 */
package com.mimera.unimarc.home.myaccount

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.core.domain.LogoutUseCase
import com.mimera.core.extensions.data
import com.mimera.core.extensions.error
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unimarc.home.domain.ChangeAvatarUseCase
import com.mimera.unimarc.home.home.domain.GetTutorialUseCase
import java.io.File

/**
 * The unchecked cast works only when the concrete subclass itself implements P. The view is then
 * handed the narrower presenter type it expects.
 */
internal abstract class MyAccountBasePresenter<V : MyAccountBaseContract.View<P>, P : MyAccountBaseContract.Presenter>(
    private val view: V,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getTutorial: GetTutorialUseCase,
    private val logout: LogoutUseCase,
    private val changeAvatar: ChangeAvatarUseCase,
    private var preferences: UserPreferences,
    private val analyticsTracker: AnalyticsTracker
) :
    MyAccountBaseContract.Presenter {

    /**
     * Set while changeAvatar is running. subscribe reads it and skips reloading the profile until
     * the upload's callback clears it.
     */
    private var uploadingFile = false

    init {
        @Suppress("UNCHECKED_CAST")
        view.setPresenter(this as P)
    }

    override fun subscribe() {
        // This stops a resume during an upload from starting a second profile load that could hide
        // the upload's spinner early.
        if (uploadingFile)
            return

        view.showLoading(true)

        getUserInfoUseCase(GetUserInfoUseCase.Params()) {
            if (it.isSuccess) {
                onUserLoaded(it.data)
            } else {
                it.error.printStackTrace()
            }

            // Runs on success and on failure, so the spinner is always cleared once the profile
            // request finishes.
            view.showLoading(false)
        }
    }

    /**
     * Subclasses override this to keep the loaded user. They call super so the profile is still
     * shown.
     */
    protected open fun onUserLoaded(userInfo: UserInfo) {
        view.showProfile(userInfo)
    }

    override fun onLogoutTapped() {
        logout(null) {
            if (it.isSuccess) {
                view.goToLogin()
            }
        }
    }

    override fun onLegalTapped() {
        view.showLegal()
    }

    override fun onPrivacyTapped() {
        view.showPrivacy()
    }

    override fun onMyAddrsTapped() {
        view.goToAddrs()
    }

    override fun onMyInfoTapped() {
        view.goToMyInfo()
    }

    override fun onMyPaymentMethodsTapped() {
        view.goToMyPaymentMethods()
    }

    override fun onSettingsTapped() {
        view.goToSettings()
    }

    override fun onAvatarChanged(file: File) {
        view.showLoading(true)
        // The callback does not check success, so the flag is cleared and the profile reloaded
        // whether or not the upload worked.
        uploadingFile = true
        changeAvatar(file) {
            view.showLoading(false)
            // The flag must be cleared before subscribe, or subscribe would return early and the
            // new avatar would never be loaded.
            uploadingFile = false
            subscribe()
        }
    }

    override fun geoOn() {
        preferences.geoEnabled = true
    }

    override fun onGeoChanged(on: Boolean) {
        // Switching on only logs the event and asks the view for permission. The preference is set
        // to true only through geoOn.
        if (on) {
            analyticsTracker.logEvent(AnalyticsEvent.SWITCH_GEO_ENABLE)
            view.getPermission()
        } else {
            preferences.geoEnabled = false
            analyticsTracker.logEvent(AnalyticsEvent.SWITCH_GEO_DISABLE)
        }
    }

    override fun onTutorialTapped() {
        view.showLoading(true)
        getTutorial(null){
            view.showLoading(false)
            if(it.isSuccess) {
                view.showTutorial(it.data)
            }
        }
    }

    override fun onCloseTapped() {
        view.goToHome()
    }

    /**
     * uploadingFile is not reset here.
     */
    override fun unsubscribe() {
        getUserInfoUseCase.dispose()
        getTutorial.dispose()
        changeAvatar.dispose()
        logout.dispose()
    }
}
