/*
 * Token triple mapped by Gson. The explicit SerializedName keys keep the JSON binding fixed even
 * if a property is renamed.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class AuthApiResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("idToken")
    val idToken: String
)
