/*
 * Exposes the global terms action for this fragment by delegating to the home graph's directions.
 */
package com.mimera.unimarc.home.ordertypeselector

import androidx.navigation.NavDirections
import com.mimera.unimarc.home.NavHomeDirections

class OrderTypeSelectorHomeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalTosFragment(legalText: String): NavDirections =
        NavHomeDirections.actionGlobalTosFragment(legalText)
  }
}
