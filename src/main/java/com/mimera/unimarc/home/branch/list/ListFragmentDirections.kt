/*
 * Gives the branch list screen its navigation actions by forwarding each call to the shared
 * NavBranchesDirections, so list navigation uses the same global actions as the branches graph.
 */
package com.mimera.unimarc.home.branch.list

import android.location.Location
import androidx.navigation.NavDirections
import com.mimera.core.data.entity.PositionBounds
import com.mimera.unimarc.home.NavBranchesDirections
import com.mimera.unimarc.home.data.Branch

class ListFragmentDirections private constructor() {
    companion object {
        /**
         * Bounds defaults to null so callers without a map area can leave it out.
         */
        fun actionGlobalDetails(branch: Branch, lastLocation: Location?, bounds: PositionBounds? = null): NavDirections =
            NavBranchesDirections.actionGlobalDetails(branch, lastLocation, bounds)

        fun actionGlobalSearchFragment(): NavDirections = NavBranchesDirections.actionGlobalSearchFragment()

        fun actionGlobalBranches(bounds: PositionBounds? = null): NavDirections = NavBranchesDirections.actionGlobalBranches(bounds)
    }

}
