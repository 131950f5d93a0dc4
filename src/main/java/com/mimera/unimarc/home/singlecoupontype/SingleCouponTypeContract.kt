/*
 * Extends the base contract so the view can show a coupon list and open a coupon's details, and
 * the presenter can receive detail clicks.
 */
package com.mimera.unimarc.home.singlecoupontype

import com.mimera.unimarc.home.data.coupon.Coupon

interface SingleCouponTypeContract : SingleCouponTypeBaseContract {

    interface View: SingleCouponTypeBaseContract.View<Presenter> {
        fun showCoupons(coupons: List<Coupon>)
        fun goToDetails(coupon: Coupon)
    }

    interface Presenter : SingleCouponTypeBaseContract.Presenter {
        fun onSeeDetailsClicked(coupon: Coupon)
    }
}
