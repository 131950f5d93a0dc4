/*
 * Holds the server's formatted_address field, mapped by Gson; it may be null.
 */
package cl.reign.smu.sso.data.remote.entities

import com.google.gson.annotations.SerializedName

data class AddressDetail(
  @SerializedName("formatted_address")
  val formattedAddress: String?
)
