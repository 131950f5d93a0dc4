/*
 * Ties an address id to a place id, with optional apartment and details.
 */
package cl.reign.smu.sso.data.entities

data class UserAddress(
  val id: String,
  val placeId: String,
  val apartment: String?,
  val placeDetail: AddressDetail?
)
