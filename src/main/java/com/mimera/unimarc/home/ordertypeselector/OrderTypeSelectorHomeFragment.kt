/*
 * Order type selector for the home module that takes optional coupon params from navigation
 * arguments. When the fragment is created, it resolves the presenter from Koin and passes itself
 * and those params.
 */
package com.mimera.unimarc.home.ordertypeselector

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.mimera.core.ordertypeselector.OrderTypeSelectorContract
import com.mimera.core.ordertypeselector.OrderTypeSelectorFragment
import com.mimera.core.presentation.BaseView
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class OrderTypeSelectorHomeFragment : OrderTypeSelectorFragment() {

    private val safeArgs: OrderTypeSelectorHomeFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read only on first use, after the fragment's arguments
     * are available.
     */
    private val couponParams by lazy { safeArgs.couponParams }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the presenter from the root scope with this view and the coupon params
        val view: BaseView<OrderTypeSelectorContract.Presenter> = this
        (view as KoinComponent).getKoin()
            .get<OrderTypeSelectorContract.Presenter>(parameters = { parametersOf(view, couponParams) })
    }
}
