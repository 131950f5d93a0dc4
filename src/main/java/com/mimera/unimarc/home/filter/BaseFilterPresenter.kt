/*
 * Holds the order and filter choices of a filter screen and drives its view through
 * BaseFilterContract.View calls. The constructor registers itself as the view's presenter and
 * seeds the current choices from the initial ones. subscribe then paints that initial state, and
 * each select call toggles one choice, updates the view's highlighting and re-checks the apply
 * button. Ordering by expiration and filtering by used disable each other in the view. Back goes
 * to filtered or main coupons depending on the initial choices, while apply navigates with the
 * current ones.
 */
package com.mimera.unimarc.home.filter

import com.mimera.unimarc.home.coupons.ViewOptions

abstract class BaseFilterPresenter<V : BaseFilterContract.View<P>, P : BaseFilterContract.Presenter>(
    private val view: V,
    private var initialSelectedOrder: Int,
    private var initialSelectedFilter: Int
) : BaseFilterContract.Presenter {
    private var selectedOrder = ViewOptions.Order.NONE.value
    private var selectedFilter = ViewOptions.Filter.NONE.value

    init {
        // The cast is unchecked at runtime, so it relies on each subclass also implementing P, as
        // CouponFilterPresenter does.
        @Suppress("UNCHECKED_CAST")
        view.presenter = this as P
        selectedOrder = initialSelectedOrder
        selectedFilter = initialSelectedFilter
    }

    override fun subscribe() {
        with(view) {
            // The boolean true addresses the order group and false the filter group; Filter.NONE
            // is passed as the previous value because nothing is highlighted yet.
            showSelected(true, initialSelectedOrder, ViewOptions.Filter.NONE.value)
            showSelected(false, initialSelectedFilter, ViewOptions.Filter.NONE.value)
            if (initialSelectedOrder == ViewOptions.Order.EXPIRATION.value)
                showDisabled(false, ViewOptions.Filter.USED.value)
            if (initialSelectedFilter == ViewOptions.Filter.USED.value)
                showDisabled(true, ViewOptions.Order.EXPIRATION.value)
        }
        checkIfApplyShouldEnable()
    }

    private fun anySelected() =
        selectedOrder != ViewOptions.Order.NONE.value ||
            selectedFilter != ViewOptions.Order.NONE.value

    private fun anyInitialSelected() =
        initialSelectedOrder != ViewOptions.Order.NONE.value ||
            initialSelectedFilter != ViewOptions.Order.NONE.value

    private fun checkIfApplyShouldEnable() {
        view.toggleApply(anySelected())
    }

    override fun onClickBack() {
        if (anyInitialSelected())
            view.goToFilteredCoupons(initialSelectedOrder, initialSelectedFilter)
        else view.goToMainCoupons()
    }

    override fun onOrderSelect(typeId: Int) {
        val previous = selectedOrder
        // Tapping the option already selected clears it: selectedOrder EXPIRATION with typeId
        // EXPIRATION gives NONE, while any other id replaces the current one.
        selectedOrder = if (selectedOrder == typeId) ViewOptions.Order.NONE.value else typeId
        if (selectedOrder == ViewOptions.Order.EXPIRATION.value)
            view.showDisabled(false, ViewOptions.Filter.USED.value)
        else if (selectedFilter != ViewOptions.Filter.USED.value)
            view.showDeselected(false, ViewOptions.Filter.USED.value)
        view.showSelected(true, selectedOrder, previous)
        checkIfApplyShouldEnable()
    }

    override fun onFilterSelect(typeId: Int) {
        val previous = selectedFilter
        selectedFilter = if (selectedFilter == typeId) ViewOptions.Filter.NONE.value else typeId
        if (selectedFilter == ViewOptions.Filter.USED.value)
            view.showDisabled(true, ViewOptions.Order.EXPIRATION.value)
        else if (selectedOrder != ViewOptions.Order.EXPIRATION.value)
            view.showDeselected(true, ViewOptions.Order.EXPIRATION.value)
        view.showSelected(false, selectedFilter, previous)
        checkIfApplyShouldEnable()
    }

    override fun onReset() {
        onFilterSelect(selectedFilter)
        onOrderSelect(selectedFilter)
        initialSelectedOrder = selectedOrder
        initialSelectedFilter = selectedFilter
    }

    override fun onApply() {
        view.goToFilteredCoupons(selectedOrder, selectedFilter)
    }

    override fun unsubscribe() {
        // no action
    }
}
