package cl.reign.smu.sso.data.remote.entities

/**
 * Body of the email and phone verify calls: the OTP the user received.
 */
data class OtpRequest(
  val code: String
)
