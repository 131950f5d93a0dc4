/*
 * Pairs two non-null strings, newAvatar and uploadUrl, in one value object.
 */
package cl.reign.smu.sso.data.remote.entities

data class UpdateAvatarResponse(
    val newAvatar: String,
    val uploadUrl: String
)
