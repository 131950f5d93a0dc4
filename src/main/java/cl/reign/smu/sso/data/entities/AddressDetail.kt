/*
 * Holds a place's formatted address text, which may be null.
 */
package cl.reign.smu.sso.data.entities

data class AddressDetail(val formattedAddress: String?)
