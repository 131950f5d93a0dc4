/*
 * Wrapper that holds one CouponProductsList in the couponsCollection property.
 */
package com.mimera.core.data.entity

data class CouponProductsCollection(val couponsCollection: CouponProductsList)
