/*
 * Adapts `showCoupons` to a two-argument function so `onActivate` can redraw the top coupons
 * through the shared activation helper.
 */
package com.mimera.unimarc.home.home

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.source.CouponsAssetLabel

internal class ShowCouponsReference(
    private val view: HomeBaseContract.View<*>
) : Function2<List<Coupon>, List<CouponsAssetLabel>, Unit> {
    override fun invoke(p1: List<Coupon>, p2: List<CouponsAssetLabel>) {
        view.showCoupons(p1, p2)
    }
}
