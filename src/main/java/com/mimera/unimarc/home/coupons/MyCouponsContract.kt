/*
 * Extends the base coupon contract for the main coupons list. The view also renders tabbed lists
 * and opens details, and the presenter also handles search and detail taps.
 */
package com.mimera.unimarc.home.coupons

import com.mimera.unimarc.home.coupons.util.CouponsTab
import com.mimera.unimarc.home.data.coupon.Coupon

interface MyCouponsContract : MyCouponsBaseContract {

    interface View : MyCouponsBaseContract.View<Presenter> {

        fun showCoupons(items: ArrayList<CouponsTab>)

        fun goToDetails(coupon: Coupon)
    }

    interface Presenter : MyCouponsBaseContract.Presenter {

        fun onSearch(searchText: String)

        fun onSeeDetailsClicked(coupon: Coupon)
    }
}
