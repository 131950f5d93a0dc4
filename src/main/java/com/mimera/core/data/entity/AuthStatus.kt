/*
 * Authentication states that Gson maps from camelCase JSON strings such as noAuth,
 * noAuthChangePhone and auth.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

enum class AuthStatus {
    @SerializedName("noAuth")
    NO_AUTH,

    @SerializedName("noAuthChangePhone")
    NO_AUTH_CHANGE_PHONE,

    @SerializedName("auth")
    AUTH
}
