/*
 * Gson-mapped profile whose id comes from JSON key _id; other keys match property names.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class Profile(
    val personalisationAmount: Int,
    val profile: UserType,
    @SerializedName("_id")
    val id: String,
    val idFormato: String,
    val geoCustomer: String
)
