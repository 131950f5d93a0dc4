/*
 * Holds the destination a code went to and the medium used, read from JSON by Gson.
 */
package cl.reign.smu.sso.ui.register.data.remote.entities

import com.google.gson.annotations.SerializedName

data class Delivery(
    val destination: String,
    @SerializedName("deliveryMedium")
    val method: DeliveryMethod
)
