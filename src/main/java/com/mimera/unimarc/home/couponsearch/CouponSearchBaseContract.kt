/*
 * Defines the MVP pair for coupon search screens: the presenter handles search text, legal taps
 * and back presses, and drives the view's history, result panels and navigation.
 */
package com.mimera.unimarc.home.couponsearch

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.coupon.Coupon

interface CouponSearchBaseContract {

    interface View<T : Presenter> : BaseView<T> {
        fun setHistory(searchList: List<String>)
        fun toggleNoResultsView(visible: Boolean)
        fun toggleVisibility(visible: Boolean)
        fun goToLegal(legal: String)
        fun goBack()
    }

    interface Presenter : BasePresenter {
        fun onSearch(searchText: String)
        fun onClickLegal(coupon: Coupon)
        fun onBackPressed()
    }
}
