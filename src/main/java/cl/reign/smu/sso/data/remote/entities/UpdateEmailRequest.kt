package cl.reign.smu.sso.data.remote.entities

/**
 * Body of POST users/me/email; the server answers with where the OTP was sent.
 */
data class UpdateEmailRequest(
  val email: String
)
