/*
 * Serializable holder for a single nullable formatted address.
 */
package cl.reign.smu.sso.ui.login.entities

import java.io.Serializable

data class AddressDetail(val formattedAddress: String?) : Serializable
