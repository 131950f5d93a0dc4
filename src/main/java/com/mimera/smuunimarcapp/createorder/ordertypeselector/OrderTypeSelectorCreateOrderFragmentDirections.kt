/*
 * Exposes the one navigation action from the order type selector to the suggested screen. The
 * action carries no arguments, and the private constructor leaves only the companion factory.
 */
package com.mimera.smuunimarcapp.createorder.ordertypeselector

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mimera.smuunimarcapp.createorder.R

class OrderTypeSelectorCreateOrderFragmentDirections private constructor() {
    companion object {
        fun orderTypeSelectorToSuggested(): NavDirections =
                ActionOnlyNavDirections(R.id.orderTypeSelectorToSuggested)
    }
}
