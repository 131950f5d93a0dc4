/*
 * Serializable pairing of a coupon with its products. The coupon id comes from the _id JSON key.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CouponProducts(
    @SerializedName("_id")
    val couponId: String,
    val products: List<Product>
) : Serializable
