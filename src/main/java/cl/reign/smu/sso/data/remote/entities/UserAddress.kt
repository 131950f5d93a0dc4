/*
 * Models an address with a required id and placeId, plus an optional apartment and AddressDetail.
 */
package cl.reign.smu.sso.data.remote.entities

data class UserAddress(
    val id: String,
    val placeId: String,
    val apartment: String?,
    val placeDetail: AddressDetail?
)
