package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null credential fields by default, while the grant type is always sent.
 */
class LoginRequest(
    val rut: String?,
    val password: String?,
    @SerializedName("firebaseIdToken")
    val idToken: String? = null,
    @SerializedName("grant_type")
    val type: String,
)
