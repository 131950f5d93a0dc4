/*
 * Holds one list of coupons, each paired with its products.
 */
package com.mimera.core.data.entity

data class CouponProductsList(
    val coupons: List<CouponProducts>
)
