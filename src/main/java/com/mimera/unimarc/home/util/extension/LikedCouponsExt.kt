/*
 * Queries a LikedCoupons value by delegating to its couponIds collection.
 */
package com.mimera.unimarc.home.util.extension

import com.mimera.core.data.entity.LikedCoupons

fun LikedCoupons.isEmpty() = couponIds.isEmpty()


fun LikedCoupons.hasCouponId(couponId: String) = couponIds.contains(couponId)
