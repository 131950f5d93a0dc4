/*
 * Holds registration fields: email, password, idToken and notificationMode may be null, and Gson
 * writes idToken and grantType under id_token and grant_type.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

class RegisterRequest(
    val rut: String,
    val phone: String,
    val email: String?,
    val password: String?,
    @SerializedName("id_token")
    val idToken: String?,
    @SerializedName("grant_type")
    val grantType: String,
    val notificationMode: String?
)
