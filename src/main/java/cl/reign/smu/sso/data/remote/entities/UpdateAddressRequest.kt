/*
 * Carries a place identifier and apartment for an address update; either may be null.
 */
package cl.reign.smu.sso.data.remote.entities

data class UpdateAddressRequest(
    val placeId: String?,
    val apartment: String?
)
