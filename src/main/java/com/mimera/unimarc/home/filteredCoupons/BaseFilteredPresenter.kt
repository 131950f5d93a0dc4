/*
 * Base presenter that keeps the current order and filter codes, attaches itself to its view when
 * built, and turns filter and legal taps into view navigation calls.
 */
package com.mimera.unimarc.home.filteredCoupons

import com.mimera.unimarc.home.coupons.ViewOptions
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.getLegalFormatted

abstract class BaseFilteredPresenter<V : BaseFilteredContract.View<P>, P : BaseFilteredContract.Presenter>(
	private val view: V, protected var order: Int, protected var filter: Int
) : BaseFilteredContract.Presenter {

	/**
	 * The cast to P is unchecked, and this runs before any subclass property initializers, so the
	 * view receives a presenter that is not yet fully initialized.
	 */
	init {
		view.setPresenter(this as P)
	}

	override fun unsubscribe() {}

	/**
	 * Counts how many of order and filter differ from their NONE value; for example, order set
	 * with filter NONE gives 1.
	 */
	protected fun numberOfFilters(): Int {
		return when {
			order != ViewOptions.Order.NONE.value && filter != ViewOptions.Filter.NONE.value -> 2
			order == ViewOptions.Order.NONE.value && filter == ViewOptions.Filter.NONE.value -> 0
			else -> 1
		}
	}

	override fun onClickLegal(coupon: Coupon) = view.goToLegal(coupon.getLegalFormatted())

	override fun onClickFilter() {
		view.goToFilter(order, filter)
	}

}
