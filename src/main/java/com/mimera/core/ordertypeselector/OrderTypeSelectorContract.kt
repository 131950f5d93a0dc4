/*
 * Declares the view and presenter pair for choosing a delivery option: the presenter sends options
 * to the view and turns a click into navigation or a support call.
 */
package com.mimera.core.ordertypeselector

import com.mimera.core.data.DeliveryOption
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface OrderTypeSelectorContract {

    interface View : BaseView<Presenter> {

        fun showOptions(options: List<DeliveryOption>)

        fun navigateTo(url: String, couponParams: String)

        fun goCallSupport()

    }

    interface Presenter : BasePresenter {

        fun onItemClicked(value: DeliveryOption)

    }

}
