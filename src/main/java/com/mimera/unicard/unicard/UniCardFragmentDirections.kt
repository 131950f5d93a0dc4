/*
 * Exposes the single navigation action from this screen, to the billing document screen, with no
 * arguments attached.
 */
package com.mimera.unicard.unicard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mimera.unicard.R

class UniCardFragmentDirections private constructor() {
    companion object {
        fun actionUniCardFragmentToBillingDocumentFragment(): NavDirections =
	        ActionOnlyNavDirections(R.id.action_uniCardFragment_to_billingDocumentFragment)
    }
}
