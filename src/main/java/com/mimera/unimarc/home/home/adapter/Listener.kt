/*
 * Extends the coupons adapter listener with callbacks for a confirmed unlike and for a see-more
 * tap on a coupon Type.
 */
package com.mimera.unimarc.home.home.adapter

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.home.adapter.coupon.Type

interface Listener : com.mimera.unimarc.home.coupons.adapter.Listener {
    fun onUnlikeConfirmed(coupon: Coupon)

    fun onSeeMoreClicked(type: Type)
}
