/*
 * Exposes the global navigation actions that can be reached from the details screen, and each one
 * passes its arguments unchanged to NavBranchesDirections.
 */
package com.mimera.unimarc.home.branch.details

import android.location.Location
import com.mimera.core.data.entity.PositionBounds
import com.mimera.unimarc.home.NavBranchesDirections

/**
 * The private constructor leaves only the companion functions usable, and both actions that take
 * bounds default it to null.
 */
class DetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalDetails(
      branch: com.mimera.unimarc.home.data.Branch,
      lastLocation: Location?,
      bounds: PositionBounds? = null
    ) = NavBranchesDirections.actionGlobalDetails(branch, lastLocation, bounds)

    fun actionGlobalSearchFragment() = NavBranchesDirections.actionGlobalSearchFragment()

    fun actionGlobalBranches(bounds: PositionBounds? = null) =
        NavBranchesDirections.actionGlobalBranches(bounds)
  }
}
