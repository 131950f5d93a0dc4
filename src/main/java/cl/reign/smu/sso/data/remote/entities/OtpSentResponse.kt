/*
 * Returned by updateEmail and updatePhone, describing where the code was sent.
 */
package cl.reign.smu.sso.data.remote.entities

data class OtpSentResponse(
  val destination: String,
  val deliveryMedium: String,
  val attributeName: String
)
