/*
 * Gson fills the camelCase fields from the JSON keys access_token and refresh_token.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
