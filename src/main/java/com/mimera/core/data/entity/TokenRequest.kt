package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Carries the token exchange parameters, and SerializedName maps each property to its snake_case
 * key, so idToken and accessToken go out under the prefixed key names.
 */
class TokenRequest(
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("cognito_id_token") val idToken: String,
    @SerializedName("cognito_access_token") val accessToken: String
)
