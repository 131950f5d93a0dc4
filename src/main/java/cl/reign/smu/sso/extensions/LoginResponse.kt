/*
 * Copies a login response's four token fields into AccessTokens, keeping their order.
 */
package cl.reign.smu.sso.extensions

import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginResponse

fun LoginResponse.toAccessTokens() =
    AccessTokens(accessToken, idToken, refreshToken, changePasswordAt)
