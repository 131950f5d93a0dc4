/*
 * Drives the splash screen, and registers itself as the view's presenter when constructed.
 * subscribe sends a rooted device to a warning. Otherwise it picks home when an access token is
 * stored, and onboarding when none is. onResult checks a full token set through GetTokenUseCase
 * and stores all three tokens only on success.
 */
package com.mimera.core.splash

import com.mimera.core.data.UserPreferences
import com.mimera.core.domain.GetTokenUseCase
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.rootdetector.RootDetector

class SplashPresenter(
    private val view: SplashContract.View,
    private val getToken: GetTokenUseCase,
    private val preferences: UserPreferences,
    private val rootDetector: RootDetector
) : SplashContract.Presenter {

    init {
        view.presenter = this
    }

    override fun subscribe() {
        if (rootDetector.isDeviceRooted()) {
            view.showRootedDeviceMessage()
            return
        }
        if (preferences.getCognitoAccessToken() != null)
            view.goToHome()
        else
            view.goToOnBoarding()
    }

    override fun unsubscribe() {
        getToken.dispose()
    }

    override fun onResult(accessToken: String?, refreshToken: String?, idToken: String?) {
        // If any of the three tokens is null, the view is finished. If the use case fails, nothing
        // happens and the view stays as it is.
        if (accessToken != null && refreshToken != null && idToken != null)
            getToken.invoke(GetTokenUseCase.Params(idToken, accessToken)) {
                if (it.isSuccess()) {
                    preferences.saveCognitoAccessToken(accessToken)
                    preferences.saveCognitoRefreshToken(refreshToken)
                    preferences.saveCognitoIdToken(idToken)
                    view.goToHome()
                }
            }
        else view.finish()
    }
}
