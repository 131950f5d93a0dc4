package com.mimera.unimarc.home.filteredCoupons

import android.os.Bundle
import android.view.View
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.MyCouponsFilteredFragmentBinding

abstract class BaseFilteredFragment<P : BaseFilteredContract.Presenter> : BaseFragment<MyCouponsFilteredFragmentBinding, P>(), BaseFilteredContract.View<P> {

	override fun getLayout(): MyCouponsFilteredFragmentBinding = MyCouponsFilteredFragmentBinding.inflate(layoutInflater)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Needed so the toolbar's up arrow reaches onOptionsItemSelected in subclasses.
		setHasOptionsMenu(true)
	}

	/**
	 * Toggles the views depending if the coupons obtained are empty or not
	 *
	 * @param couponsExist [Boolean] that signals if coupons have been retrieved.
	 *
	 * If [couponsExist] is true, coupon filtered are shown.
	 */
	protected fun toggleFilteredVisibility(couponsExist: Boolean) {
		// The two views are toggled oppositely, so exactly one of the no-results view and the
		// results container is visible.
		binding.noResults.oopsNoneFiltered.toggleVisibility(!couponsExist)
		binding.filtered.toggleVisibility(couponsExist)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.filterText.setOnClickListener {
			presenter.onClickFilter()
		}

		// The up arrow's press comes through the options menu enabled in onCreate.
		setupToolbar {
			setDisplayHomeAsUpEnabled(true)
			setHomeAsUpIndicator(R.drawable.ic_back_white)
			title = getString(R.string.my_coupons_label)
		}
	}

}
