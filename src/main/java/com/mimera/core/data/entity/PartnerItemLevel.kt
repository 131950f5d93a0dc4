/*
 * Maps the lowercase JSON values to English constant names for Gson.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson yields null for an unlisted value instead of failing.
 */
enum class PartnerItemLevel{
    @SerializedName("bronce")
    BRONZE,
    @SerializedName("plata")
    SILVER,
    @SerializedName("oro")
    GOLD,
    @SerializedName("vip")
    VIP
}
