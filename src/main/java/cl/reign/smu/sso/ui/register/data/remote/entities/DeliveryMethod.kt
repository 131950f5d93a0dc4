/*
 * Lists the code delivery media, and Gson matches each one by its exact uppercase name.
 */
package cl.reign.smu.sso.ui.register.data.remote.entities

import com.google.gson.annotations.SerializedName

enum class DeliveryMethod {
    @SerializedName("EMAIL")
    EMAIL,
    @SerializedName("SMS")
    SMS,
}
