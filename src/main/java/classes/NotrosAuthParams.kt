package classes

/**
 * Credentials for logging in to the Notros backend.
 *
 * @property username The account's email.
 * @property password The account's password.
 */
class NotrosAuthParams(
  val username: String,
  val password: String
)
