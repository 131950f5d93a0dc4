/*
 * Exposes the global terms-of-service navigation action for this screen by delegating to
 * NavHomeDirections; the private constructor leaves only the companion function usable.
 */
package com.mimera.unimarc.home.singlecoupontype

import androidx.navigation.NavDirections

import com.mimera.unimarc.home.NavHomeDirections

class MyListTypeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalTosFragment(legalText: String): NavDirections =
        NavHomeDirections.actionGlobalTosFragment(legalText)
  }
}
