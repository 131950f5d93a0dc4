/*
 * Serializable address whose only field Gson reads from the formatted_address JSON key.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
    @SerializedName("formatted_address") val formatted: String
) : Serializable
