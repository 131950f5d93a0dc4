/*
 * Holds a user's profile as an immutable record: contact fields with separate verification flags,
 * saved addresses, optional social sign-in details and RUT fields.
 */
package cl.reign.smu.sso.data.entities

data class User(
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
  val avatar: String?,
  val socialNetworkInfo: SocialNetworkInfo?,
  val rutHash: String?
)
