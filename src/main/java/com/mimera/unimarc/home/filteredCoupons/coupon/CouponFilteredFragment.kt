/*
 * Screen that shows coupons filtered by order and filter navigation arguments. On creation it gets
 * its presenter from the Koin root scope, and that presenter attaches itself to this view. Results
 * appear in a child CouponsContainerFragment, which is created for the first non-empty list and
 * refreshed for later lists. Legal, details, filter and menu actions become navigation calls.
 */
package com.mimera.unimarc.home.filteredCoupons.coupon

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.navArgs
import com.mimera.core.extensions.navigateToCouponDetails
import com.mimera.core.extensions.navigateToCoupons
import com.mimera.core.extensions.navigateToFilterCoupons
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.coupons.adapter.CouponsContainerFragment
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.filteredCoupons.BaseFilteredFragment
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class CouponFilteredFragment : BaseFilteredFragment<CouponFilteredContract.Presenter>(), CouponFilteredContract.View {

	private var filteredFragment: CouponsContainerFragment? = null

	private val safeArgs: CouponFilteredFragmentArgs by navArgs()
	private val orderType by lazy { safeArgs.order }
	private val filterType by lazy { safeArgs.filter }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val view: BaseView<CouponFilteredContract.Presenter> = this
		// The final parameters are view, order, filter and true, in that order, because the view
		// is inserted at index 0; the Koin definition reads them by this position.
		val params = mutableListOf<Any>(orderType, filterType, true)
		params.add(0, view)
		// The presenter attaches itself to the view when it is created
		val component: KoinComponent = view
		component.getKoin().scopeRegistry.rootScope
			.get<CouponFilteredContract.Presenter>(null) { parametersOf(*params.toTypedArray()) }
	}

	override fun goToLegal(legal: String) {
		navigateToTosHome(legal)
	}

	override fun goToFilter(order: Int, filter: Int) {
		navigateToFilterCoupons(order, filter)
	}

	/**
	 * Every menu item, including home-as-up, returns to the coupons screen with the back stack
	 * cleared and is reported as handled.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		navigateToCoupons(clearBackStack = true)
		return true
	}

	/**
	 * Shows the coupons filtered
	 */
	override fun showFilteredCoupons(coupons: List<Coupon>, numbersFilter: Int) {
		binding.filterSortNumber.text = numbersFilter.toString()

		toggleFilteredVisibility(coupons.isNotEmpty())

		// Copied to a local so the null check can smart-cast, which a mutable property does not
		// allow.
		val filteredFragment = this.filteredFragment
		if (filteredFragment == null) {
			// An empty first result creates no child, so only the no-results view shows until a
			// non-empty list arrives.
			if (coupons.isNotEmpty()) {
				this.filteredFragment = CouponsContainerFragment.createInstance(coupons)
				this.filteredFragment?.setLegalCallback(presenter::onClickLegal)
				childFragmentManager.beginTransaction().add(R.id.filtered, this.filteredFragment!!)
					.commit()
				this.filteredFragment?.setCouponSeeDetailsListener(presenter::onSeeDetailsClicked)
			}
		} else {
			filteredFragment.showCoupons(coupons, -1)
		}
	}

	override fun goToDetails(coupon: Coupon) {
		navigateToCouponDetails(coupon.mongoId)
	}

}
