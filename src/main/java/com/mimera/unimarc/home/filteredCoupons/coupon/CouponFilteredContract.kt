/*
 * Extends the base contract for coupons: the view shows filtered coupons with an active-filter
 * count and opens a coupon's details when the presenter reports a tap.
 */
package com.mimera.unimarc.home.filteredCoupons.coupon

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.filteredCoupons.BaseFilteredContract

interface CouponFilteredContract : BaseFilteredContract{
	interface View : BaseFilteredContract.View<Presenter> {
		fun showFilteredCoupons(coupons: List<Coupon>, numbersFilter: Int)

		fun goToDetails(coupon: Coupon)
	}

	interface Presenter : BaseFilteredContract.Presenter {
		fun onSeeDetailsClicked(coupon: Coupon)
	}
}
