package com.mimera.core.data.entity

import java.io.Serializable

/**
 * Groups the products tied to one coupon, identified by couponId.
 */
data class SingleCouponProducts(
    val couponId: String,
    val products: List<SingleProductItem>
) : Serializable
