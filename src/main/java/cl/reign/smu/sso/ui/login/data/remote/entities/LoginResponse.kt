/*
 * Token set returned by login, Firebase login, refresh and recovery confirm.
 */
package cl.reign.smu.sso.ui.login.data.remote.entities

import java.util.Date

data class LoginResponse(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String,
    val changePasswordAt: Date?
)
