/*
 * Gson writes grantType and safetynetResponse under the snake_case keys named in their
 * annotations.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class DeviceSafetyRequest(

    @SerializedName("grant_type")
    val grantType: String,

    @SerializedName("safetynet_response")
    val safetynetResponse: String,

    val clientId: String,

    val clientSecret: String
)
