/*
 * Account screen presenter that adds social network and geo handling on top of the shared base.
 * The loaded user is cached through onUserLoaded, so a later social tap can build its navigation
 * arguments. subscribe runs the base profile load and then syncs the geo switch from preferences.
 */
package com.mimera.unimarc.home.myaccountfragment

import cl.reign.smu.sso.data.entities.toIdp
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.core.domain.LogoutUseCase
import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unimarc.home.domain.ChangeAvatarUseCase
import com.mimera.unimarc.home.domain.ShouldShowPaymentsUseCase
import com.mimera.unimarc.home.home.domain.GetTutorialUseCase
import com.mimera.unimarc.home.myaccount.MyAccountBasePresenter
import com.mimera.unimarc.home.socialnetworks.util.SocialNetworkArgs

internal class MyAccountPresenter(
    private val view: MyAccountContract.View,
    getUserInfoUseCase: GetUserInfoUseCase,
    getTutorial: GetTutorialUseCase,
    logout: LogoutUseCase,
    changeAvatar: ChangeAvatarUseCase,
    private val preferences: UserPreferences,
    analyticsTracker: AnalyticsTracker,
    private val shouldShowPayments: ShouldShowPaymentsUseCase
    ) :
    MyAccountBasePresenter<MyAccountContract.View, MyAccountContract.Presenter>(view,getUserInfoUseCase, getTutorial, logout, changeAvatar, preferences, analyticsTracker),
    MyAccountContract.Presenter {

    /**
     * This stays null until a profile load succeeds. Until then onSocialClicked does nothing.
     */
    private var userInfo: UserInfo? = null

    init {
        // The base init has already registered this same instance. This second call passes it as
        // MyAccountContract.Presenter.
        view.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()
        // This runs even when super.subscribe returned early during an upload, so the switch is
        // synced every time.
        view.setGeo(preferences.geoEnabled)
        // The result is read but does not change the view.
        shouldShowPayments(null) { res ->
            if(res.isSuccess){
                res.data
            }
        }
    }

    override fun onSocialClicked() {
        userInfo?.let {
            // With no linked account, info is null and the view still opens the social screen,
            // only without arguments.
            val info = it.socialNetworkInfo?.let { info ->
                SocialNetworkArgs(info.provider.toIdp(), info.displayName)
            }

            view.showSocialNetworksView(
                info
            )
        }
    }

    override fun onUserLoaded(userInfo: UserInfo) {
        // The profile is shown first, then cached for onSocialClicked.
        super.onUserLoaded(userInfo)
        this.userInfo = userInfo
    }
}
