/*
 * Records whether the coupon with the given id has been seen.
 */
package com.mimera.core.data.entity

data class CouponState(
    val couponId: String,
    val seen: Boolean
)
