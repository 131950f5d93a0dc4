/*
 * Pairs a view that renders the suggested product list with a presenter that reacts to the
 * select-all switch.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.smuunimarcapp.createorder.suggestedorder.util.Product

interface SuggestedOrderContract {

    interface View : BaseView<Presenter> {

        /**
         * A null generalSelect keeps each product's current state, while true or false sets it for
         * every product.
         */
        fun showProducts(products: List<Product>, generalSelect: Boolean? = null)
    }

    interface Presenter : BasePresenter {

        fun onSelectAllChecked(isChecked: Boolean)
    }
}
