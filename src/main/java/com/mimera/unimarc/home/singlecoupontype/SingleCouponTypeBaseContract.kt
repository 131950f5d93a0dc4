/*
 * Declares the view and presenter pair shared by the single coupon type screens. The presenter
 * drives loading, the empty state, unseen counts and delivery availability on the view, and turns
 * legal and order clicks into view navigation.
 */
package com.mimera.unimarc.home.singlecoupontype

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.coupon.Coupon

interface SingleCouponTypeBaseContract {

    interface View<T : Presenter>: BaseView<T> {
        fun showEmptyView(show: Boolean)
        fun showLoading(show: Boolean)
        fun goToLegal(legal: String)
        fun updateUnseen(unseen: Int)
        fun goCreateOrder(couponParams: String)
        fun alertNoCoupons()
        fun toggleDeliveryOption(visible: Boolean)
    }

    interface Presenter : BasePresenter {
        fun onClickLegal(coupon: Coupon)
        fun onClickOrder()
    }
}
