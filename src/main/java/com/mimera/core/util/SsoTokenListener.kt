/*
 * Relays SSO token events: updated tokens are saved to UserPreferences one by one, and an
 * unauthorized signal is republished on RxBus as Unauthorized, reaching subscribers on the main
 * thread.
 */
package com.mimera.core.util

import cl.reign.smu.sso.datasource.Tokens
import cl.reign.smu.sso.network.OnTokenUpdatedListener

import com.mimera.core.data.UserPreferences

class SsoTokenListener(
    private val preferences: UserPreferences,
    private val bus: RxBus
) : OnTokenUpdatedListener {

    override fun onUpdated(tokens: Tokens) {
        preferences.saveCognitoIdToken(tokens.idToken)
        preferences.saveCognitoRefreshToken(tokens.refreshToken)
        preferences.saveCognitoAccessToken(tokens.accessToken)
    }

    override fun onUnauthorized() {
        bus.publish(
            RxBus.Unauthorized()
        )
    }
}
