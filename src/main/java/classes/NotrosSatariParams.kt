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
  private val email: String = "",
  private val phone: String = "",
  private val rut: String = "",
  private val token: String = ""
) {
  fun getEmail(): String = email
  fun getPhone(): String = phone
  fun getRut(): String = rut
  fun getToken(): String = token
}
