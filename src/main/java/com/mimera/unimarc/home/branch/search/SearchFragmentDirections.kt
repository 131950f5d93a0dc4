/*
 * Exposes the branches graph's global navigation actions under this fragment's name, each
 * forwarding its arguments unchanged to NavBranchesDirections; the private constructor leaves only
 * the companion functions usable.
 */
package com.mimera.unimarc.home.branch.search

import android.location.Location
import androidx.navigation.NavDirections
import com.mimera.core.data.entity.PositionBounds
import com.mimera.unimarc.home.NavBranchesDirections
import com.mimera.unimarc.home.data.Branch

class SearchFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDetails(
      branch: Branch,
      lastLocation: Location?,
      bounds: PositionBounds? = null
    ): NavDirections = NavBranchesDirections.actionGlobalDetails(branch, lastLocation, bounds)

    fun actionGlobalSearchFragment(): NavDirections =
        NavBranchesDirections.actionGlobalSearchFragment()

    /**
     * Bounds default to null, though goToMap always passes a computed value.
     */
    fun actionGlobalBranches(bounds: PositionBounds? = null): NavDirections =
        NavBranchesDirections.actionGlobalBranches(bounds)
  }
}
