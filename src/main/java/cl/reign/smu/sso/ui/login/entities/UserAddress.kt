/*
 * Holds one user address as an immutable Serializable value, listed inside SsoUser.
 */
package cl.reign.smu.sso.ui.login.entities

import java.io.Serializable

data class UserAddress(
    val id: String,

    val placeId: String,

    val apartment: String?,

    val placeDetail: AddressDetail?
) : Serializable
