/*
 * Bundles a user's profile, contact verification flags, addresses and access, ID and refresh
 * tokens into one immutable value.
 */
package cl.reign.smu.sso.ui.login.entities

import java.io.Serializable

/**
 * Serializing it also writes the nested addresses and social info, whose non-null values must also
 * be Serializable.
 */
data class SsoUser(
    val username: String,

    val name: String?,

    val familyName: String?,

    val email: String?,

    val emailIsVerified: Boolean,

    val phone: String?,

    val phoneIsVerified: Boolean,

    val addresses: List<UserAddress>,

    val safeRut: String?,

    val registrationType: String,

    val nickname: String?,

    val useNicknameInApp: Boolean,

    val accessToken: String,

    val idToken: String,

    val refreshToken: String,

    val avatar: String?,

    val socialNetworkInfo: SocialNetworkInfo?,

    val rutHash: String,
) : Serializable
