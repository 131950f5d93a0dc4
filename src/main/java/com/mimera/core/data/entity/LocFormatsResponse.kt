/*
 * Maps device_authorization_type to authType and reads the formatIds list as is.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class LocFormatsResponse(
    @SerializedName("device_authorization_type")
    val authType: String,
    @SerializedName("formatIds")
    val formatIds: List<String>
)
