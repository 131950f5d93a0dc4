/*
 * Order type selector for the create-order flow: it reads the optional coupon parameters from its
 * navigation arguments and resolves the selector presenter with both this fragment and those
 * parameters.
 */
package com.mimera.smuunimarcapp.createorder.ordertypeselector

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.mimera.core.ordertypeselector.OrderTypeSelectorContract
import com.mimera.core.ordertypeselector.OrderTypeSelectorFragment
import org.koin.core.parameter.parametersOf

class OrderTypeSelectorCreateOrderFragment : OrderTypeSelectorFragment() {

    private val safeArgs: OrderTypeSelectorCreateOrderFragmentArgs by navArgs()
    /**
     * The value is lazy, so the arguments are read only when onCreate first uses them.
     */
    private val couponParams by lazy {
        safeArgs.couponParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getKoin().scopeRegistry.rootScope.get<OrderTypeSelectorContract.Presenter> {
            parametersOf(this, couponParams)
        }
    }
}
