/*
 * Gson body for the token refresh call, sending the refresh token with grant_type defaulting to
 * "refresh_token".
 */
package com.mimera.core.util.network.unauthorizedinterceptor

import com.google.gson.annotations.SerializedName

data class TokenRefreshRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val granType: String = "refresh_token"
)
