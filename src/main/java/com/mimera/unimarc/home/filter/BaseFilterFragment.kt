/*
 * Base fragment for the coupon filter screen that maps order and filter type values to their
 * option views, forwards taps on them to the presenter and applies the presenter's show calls to
 * those views. onViewCreated builds both maps, so it must run before any show call reaches this
 * view. Analytics events are logged alongside most user actions, while selection, reset and apply
 * logic stays in the presenter.
 */
package com.mimera.unimarc.home.filter

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.coupons.ViewOptions.Filter
import com.mimera.unimarc.home.coupons.ViewOptions.Order
import com.mimera.unimarc.home.databinding.CouponFilterLayoutBinding
import com.mimera.unimarc.home.util.view.FilterOptionView

abstract class BaseFilterFragment<P : BaseFilterContract.Presenter>
    : BaseFragment<CouponFilterLayoutBinding, P>(),
    BaseFilterContract.View<P> {

    private var orderType = 0
    private var filterType = 0
    /**
     * Keyed by Order value; filled in onViewCreated, so reading it earlier throws an
     * uninitialized-property exception.
     */
    private lateinit var orderOptions: HashMap<Int, FilterOptionView>
    private lateinit var filterOptions: HashMap<Int, FilterOptionView>

    override fun getLayout(): CouponFilterLayoutBinding =
        CouponFilterLayoutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for the filter
        // menu.
        setHasOptionsMenu(true)
    }

    override fun showDeselected(isOrder: Boolean, typeId: Int) {
        // The !! throws if typeId has no option view in the chosen group.
        if (isOrder) orderOptions[typeId]!!.alterView(false)
        else filterOptions[typeId]!!.alterView(false)
    }

    override fun showDisabled(isOrder: Boolean, typeId: Int) {
        // Uses the argument-less alterView, the same call made on the popularity option during
        // setup.
        if (isOrder) orderOptions[typeId]!!.alterView()
        else filterOptions[typeId]!!.alterView()
    }

    override fun showSelected(isOrder: Boolean, typeId: Int, oldTypeId: Int) {
        val options = if (isOrder) orderOptions else filterOptions
        // Unlike the other show methods, ids missing from the group are skipped here, so an
        // oldTypeId with no matching option does not throw.
        if (options.containsKey(typeId))
            options[typeId]!!.alterView(true)
        if (options.containsKey(oldTypeId))
            options[oldTypeId]!!.alterView(false)
    }

    override fun toggleApply(enable: Boolean) {
        binding.applyFilter.isEnabled = enable
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item logs the close event and notifies the presenter, whatever its id.
        analyticsTracker.logEvent(AnalyticsEvent.FILTER_COUPONS_CLOSE_TAPPED)
        presenter.onClickBack()
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderOptions = hashMapOf(
            Order.DISCOUNT.value to binding.byDiscount,
            Order.POPULARITY.value to binding.byPopularity,
            Order.NEWEST.value to binding.byNewest,
            Order.EXPIRATION.value to binding.byExpiration
        )
        // Popularity starts in the argument-less alterView state, the same state showDisabled
        // sets.
        orderOptions[Order.POPULARITY.value]!!.alterView()

        filterOptions = hashMapOf(
            Filter.ACTIVE.value to binding.onlyActive,
            Filter.USED.value to binding.onlyUsed,
            Filter.INACTIVE.value to binding.onlyInactive
        )

        setupToolbar(false)

        orderOptions.forEach { (typeId, view) ->
            view.addListener {
                // Only the discount option logs an analytics event before the presenter is told.
                if (typeId == Order.DISCOUNT.value)
                    analyticsTracker.logEvent(AnalyticsEvent.COUPONS_SORT_BY_DISCOUNT)
                presenter.onOrderSelect(typeId)
            }
        }

        filterOptions.forEach { (typeId, view) ->
            view.addListener {
                analyticsTracker.logEvent(
                    when (view.id) {
                        R.id.onlyActive -> AnalyticsEvent.COUPONS_FILTER_ACTIVATED
                        R.id.onlyUsed -> AnalyticsEvent.COUPONS_FILTER_USED
                        else -> AnalyticsEvent.COUPONS_FILTER_UNACTIVATED
                    }
                )
                presenter.onFilterSelect(typeId)
            }
        }

        // Each button gets its analytics event together with the presenter call it triggers.
        binding.resetFilter.setOnClickEvent(AnalyticsEvent.FILTER_COUPONS_CLEAR_TAPPED) { presenter.onReset() }
        binding.applyFilter.setOnClickEvent(AnalyticsEvent.FILTER_COUPONS_APPLY_TAPPED) { presenter.onApply() }
    }
}
