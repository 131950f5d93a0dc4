/*
 * Response wrapper that holds a single coupon, which may be absent.
 */
package com.mimera.unimarc.home.data.coupon

data class CustomCouponResponse(
    val coupon: Coupon?
)
