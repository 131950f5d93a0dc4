/*
 * Maps the serialized code strings SSO_01, SSO_02 and SSO_03 onto three named error cases through
 * Gson.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

enum class ErrorCode {
    @SerializedName("SSO_01")
    BAD_PASSWORD,

    @SerializedName("SSO_02")
    MIGRATION_FAILED,

    @SerializedName("SSO_03")
    UNKNOWN_USER,
}
