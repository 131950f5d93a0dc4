/*
 * Reads the JSON field couponFavourites into couponIds, a list of coupon ID strings.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

data class LikedCoupons(
    @SerializedName("couponFavourites")
    val couponIds: List<String>
)
