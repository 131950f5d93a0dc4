/*
 * Models the user info response, where only username, both verified flags, addresses,
 * registrationType and useNicknameInApp are non-null, so every other field may be null.
 */
package cl.reign.smu.sso.data.remote.entities

data class UserInfoResponse(
    val username: String,
    val email: String?,
    val emailVerified: Boolean,
    val phone: String?,
    val phoneVerified: Boolean,
    val name: String?,
    val familyName: String?,
    val addresses: List<UserAddress>,
    val safeRut: String?,
    val registrationType: String,
    val nickname: String?,
    val useNicknameInApp: Boolean,
    val avatar: String?,
    val userFirebase: UserFirebase?,
    val rutHash: String?
)
