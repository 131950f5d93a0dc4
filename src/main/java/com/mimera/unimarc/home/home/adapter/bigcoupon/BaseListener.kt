/*
 * Declares two coupon callbacks, for legal text and activation, each given the Coupon.
 */
package com.mimera.unimarc.home.home.adapter.bigcoupon

import com.mimera.unimarc.home.data.coupon.Coupon

interface BaseListener {
    fun onLegalClicked(coupon: Coupon)
    fun onActivateCoupon(coupon: Coupon)
}
