package classes

/**
 * Authentication parameters for accessing the profile.
 *
 * @property email The user's email.
 * @property phone The user's phone.
 * @property rut The user's rut.
 * @property token The user's access token.
 */
class NotrosSatariParams(
  val email: String = "",
  val phone: String = "",
  val rut: String = "",
  val token: String = ""
)
