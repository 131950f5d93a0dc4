/*
 * Gson writes mimeType under the JSON key "mime-type", which defaults to "image/jpeg".
 */
package cl.reign.smu.sso.data.remote.entities

import com.google.gson.annotations.SerializedName

data class UpdateAvatarRequest(
    @SerializedName("mime-type")
    val mimeType: String = "image/jpeg"
)
