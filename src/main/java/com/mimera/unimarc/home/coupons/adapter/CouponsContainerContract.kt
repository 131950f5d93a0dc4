/*
 * Extends the base coupon contract with list display. The view can show coupons, scroll to a
 * position and toggle a no-results state.
 */
package com.mimera.unimarc.home.coupons.adapter

import com.mimera.unimarc.home.data.coupon.Coupon

interface CouponsContainerContract {

    interface View : CouponsContainerBaseContract.View<Presenter> {
        fun showCoupons(coupons: List<Coupon>, goToPosition: Int)
        fun toggleNoResultsView(visible: Boolean)
    }

    interface Presenter : CouponsContainerBaseContract.Presenter {
        fun updateCoupons(coupons: List<Coupon>)
    }
}
