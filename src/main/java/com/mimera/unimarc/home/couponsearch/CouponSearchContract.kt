/*
 * Extends the base search contract with coupon results, so the view can list coupons and open one
 * coupon's details.
 */
package com.mimera.unimarc.home.couponsearch

import com.mimera.unimarc.home.data.coupon.Coupon

interface CouponSearchContract: CouponSearchBaseContract {

    interface View : CouponSearchBaseContract.View<Presenter> {
        fun showCoupons(coupons: List<Coupon>)
        fun goToDetails(coupon: Coupon)
    }

    interface Presenter: CouponSearchBaseContract.Presenter{
        fun onSeeDetailsClicked(coupon: Coupon)
    }
}
