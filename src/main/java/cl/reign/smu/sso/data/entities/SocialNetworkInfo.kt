/*
 * Profile data from a social provider, where every field except provider may be null.
 */
package cl.reign.smu.sso.data.entities

data class SocialNetworkInfo(
  val provider: SocialNetwork,
  val displayName: String?,
  val email: String?,
  val photoUrl: String?
)
