/*
 * Tokens kept as a Serializable data class; the password-change date and remaining days are
 * optional and default to null.
 */
package cl.reign.smu.sso.ui.login.data.entities

import java.io.Serializable
import java.util.Date

data class AccessTokens(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String,
    val passwordChangedAt: Date? = null,
    val remainingDays: Int? = null
) : Serializable
