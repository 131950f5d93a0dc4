/*
 * Wraps the coupon products collection under a data field.
 */
package com.mimera.core.data.entity

data class CouponProductsResponse(
    val data: CouponProductsCollection
)
