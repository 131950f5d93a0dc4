/*
 * Callback contract for coupon rows that adds a Unicard-discount close event and a see-details
 * click to BaseListener.
 */
package com.mimera.unimarc.home.coupons.adapter

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.home.adapter.bigcoupon.BaseListener

interface Listener : BaseListener {
    fun onUnicardDiscountClosed()
    fun onSeeDetailsClicked(coupon: Coupon)
}
