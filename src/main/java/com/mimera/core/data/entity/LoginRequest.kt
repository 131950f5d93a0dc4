package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null credential fields by default, while grantType is always sent.
 */
internal class LoginRequest(
    val rut: String?,
    val password: String?,
    @SerializedName("firebaseIdToken")
    val idToken: String?,
    @SerializedName("grant_type")
    val grantType: String,
)
