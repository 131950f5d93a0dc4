/*
 * Gson maps lowercase JSON names such as "google" onto these constants.
 */
package cl.reign.smu.sso.data.remote.entities

import com.google.gson.annotations.SerializedName

enum class Provider {
  @SerializedName("google") GOOGLE,
  @SerializedName("facebook") FACEBOOK,
  @SerializedName("apple") APPLE
}
