/*
 * Request body for createAddress: only placeId is required, the others are nullable.
 */
package cl.reign.smu.sso.data.remote.entities

data class CreateAddressRequest(
  val placeId: String,
  val apartment: String?,
  val placeDescription: String?
)
