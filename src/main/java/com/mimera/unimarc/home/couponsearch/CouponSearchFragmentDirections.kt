/*
 * Gives the global navigation action to the terms screen by delegating to the home graph's
 * directions.
 */
package com.mimera.unimarc.home.couponsearch

import androidx.navigation.NavDirections
import com.mimera.unimarc.home.NavHomeDirections

class CouponSearchFragmentDirections private constructor() {
    companion object {
        fun actionGlobalTosFragment(legalText: String): NavDirections =
            NavHomeDirections.actionGlobalTosFragment(legalText)
    }
}
