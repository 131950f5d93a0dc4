/*
 * Password change body that Gson writes as previousPassword and proposedPassword. The new password
 * may be null.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("previousPassword")
    val oldPassword: String,
    @SerializedName("proposedPassword")
    val password: String? = null
)
