/*
 * Gives this screen the global terms navigation action by passing the legal text to
 * NavHomeDirections.
 */
package com.mimera.unimarc.home.singlecoupontype

import androidx.navigation.NavDirections
import com.mimera.unimarc.home.NavHomeDirections

class SingleCouponTypeFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalTosFragment(legalText: String): NavDirections =
        NavHomeDirections.actionGlobalTosFragment(legalText)
  }
}
