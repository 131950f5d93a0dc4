/*
 * Shared view and presenter contract for filtered coupon screens: the presenter handles filter and
 * legal taps, and the view responds by navigating.
 */
package com.mimera.unimarc.home.filteredCoupons

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.coupon.Coupon

interface BaseFilteredContract {
	interface View<T : Presenter> : BaseView<T> {

		/**
		 * Navigates to the filter view.
		 */
		fun goToFilter(order: Int, filter: Int)

		fun goToLegal(legal: String)

	}

	interface Presenter : BasePresenter {
		fun onClickFilter()

		fun onClickLegal(coupon: Coupon)

	}
}
