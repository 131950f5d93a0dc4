/*
 * Gson reads the device authorization type and the response from their annotated JSON keys.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class DeviceSafetyResponse(

    @SerializedName("device_authorization_type")
    val authType: String,

    @SerializedName("response")
    val response: String
)
