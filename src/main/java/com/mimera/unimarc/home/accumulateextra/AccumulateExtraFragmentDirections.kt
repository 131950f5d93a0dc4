/*
 * Delegates to NavHomeDirections so this fragment can reach the global terms-of-service
 * destination with legal text.
 */
package com.mimera.unimarc.home.accumulateextra

import androidx.navigation.NavDirections
import com.mimera.unimarc.home.NavHomeDirections

class AccumulateExtraFragmentDirections private constructor() {
  companion object {
    fun actionGlobalTosFragment(legalText: String): NavDirections =
        NavHomeDirections.actionGlobalTosFragment(legalText)
  }
}
