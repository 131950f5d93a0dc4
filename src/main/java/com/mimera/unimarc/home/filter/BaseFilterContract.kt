/*
 * Contract between the coupon filter screen and its presenter: the presenter receives order and
 * filter taps, reset, apply and back, and drives option states, the apply button and navigation.
 */
package com.mimera.unimarc.home.filter

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface BaseFilterContract {
    interface View<T : Presenter> : BaseView<T> {
        /**
         * isOrder selects the order option group when true, the filter group otherwise.
         */
        fun showDeselected(isOrder: Boolean, typeId: Int)
        fun showDisabled(isOrder: Boolean, typeId: Int)
        /**
         * oldTypeId is the option in the same group to deselect alongside the new selection.
         */
        fun showSelected(isOrder: Boolean, typeId: Int, oldTypeId: Int)
        fun toggleApply(enable: Boolean)
        fun goToFilteredCoupons(selectedOrder: Int, selectedFilter: Int)
        fun goToMainCoupons()
    }

    interface Presenter : BasePresenter {
        fun onFilterSelect(typeId: Int)
        fun onOrderSelect(typeId: Int)
        fun onClickBack()
        fun onReset()
        fun onApply()
    }
}
