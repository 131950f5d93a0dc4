package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Authorization request whose rut may be null, grantType is sent as grant_type, and responseIsAlm
 * defaults to true.
 */
class TryAuthorizeRequest(
    val rut: String?,
    @SerializedName("grant_type") val grantType: String,
    val responseIsAlm: Boolean = true
)
