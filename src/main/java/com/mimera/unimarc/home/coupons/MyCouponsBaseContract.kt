/*
 * Defines the view-presenter pair shared by coupon screens. The presenter handles legal and filter
 * taps, and the view shows the unread count, toggles loading and navigates.
 */
package com.mimera.unimarc.home.coupons

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.coupon.Coupon

interface MyCouponsBaseContract {

    interface View<T : Presenter> : BaseView<T> {

        fun showUnreadCouponsCount(count: Int)

        fun showLoading(show: Boolean)

        fun goToLegal(legal: String)

        fun goToFilter()
    }

    interface Presenter : BasePresenter {

        fun onClickLegal(coupon: Coupon)

        fun onClickFilter()
    }
}
