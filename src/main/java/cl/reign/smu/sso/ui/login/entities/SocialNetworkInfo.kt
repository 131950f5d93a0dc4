/*
 * Serializable profile fields from an identity provider, where every field except provider may be
 * null.
 */
package cl.reign.smu.sso.ui.login.entities

import cl.reign.smu.sso.ui.util.auth.Idp
import java.io.Serializable

data class SocialNetworkInfo(
    val provider: Idp,
    val displayName: String?,
    val email: String?,
    val photoUrl: String?
) : Serializable
