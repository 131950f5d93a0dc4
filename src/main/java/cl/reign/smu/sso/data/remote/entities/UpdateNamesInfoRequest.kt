/*
 * Holds name fields for an update, and every one, the nickname flag included, may be null.
 */
package cl.reign.smu.sso.data.remote.entities

data class UpdateNamesInfoRequest(
    val name: String?,
    val familyName: String?,
    val nickname: String?,
    val useNicknameInApp: Boolean?
)
