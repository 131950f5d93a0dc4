/*
 * Wraps one non-null phone string for an update request.
 */
package cl.reign.smu.sso.data.remote.entities

data class UpdatePhoneRequest(
  val phone: String
)
