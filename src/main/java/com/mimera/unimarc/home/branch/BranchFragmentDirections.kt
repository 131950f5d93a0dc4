/*
 * Builds the navigation actions the branch screen can take. The move to list mode is defined here
 * and packs the user position and the map region into a Bundle. The details, search and branches
 * actions are handed to NavBranchesDirections unchanged. The private constructor leaves the
 * companion functions as the only way in.
 */
package com.mimera.unimarc.home.branch

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.unimarc.home.NavBranchesDirections
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.Branch
import java.io.Serializable

class BranchFragmentDirections private constructor() {
    private data class ActionBranchesToListFragment(
        val userLocation: Position?,
        val bounds: PositionBounds? = null
    ) : NavDirections {
        /**
         * The id names the navigation-graph action that leads to the list screen.
         */
        override fun getActionId(): Int = R.id.action_branches_to_listFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Unlike bounds below, userLocation has no silent fallback: the key is always written,
            // even when the position is null, and an unsupported Position type throws instead.
            if (Parcelable::class.java.isAssignableFrom(Position::class.java)) {
                result.putParcelable("userLocation", this.userLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Position::class.java)) {
                result.putSerializable("userLocation", this.userLocation as Serializable?)
            } else {
                throw UnsupportedOperationException(Position::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // There is no else branch here, so an unsupported PositionBounds type just leaves
            // "bounds" out of the arguments.
            if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java)) {
                result.putParcelable("bounds", this.bounds as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
                result.putSerializable("bounds", this.bounds as? Serializable)
            }
            return result
        }
    }

    companion object {
        fun actionBranchesToListFragment(userLocation: Position?, bounds: PositionBounds? = null):
                NavDirections = ActionBranchesToListFragment(userLocation, bounds)

        /**
         * Takes an Android Location rather than a Position and passes it with the branch and the
         * region to the shared action.
         */
        fun actionGlobalDetails(
            branch: Branch,
            lastLocation: Location?,
            bounds: PositionBounds? = null
        ): NavDirections = NavBranchesDirections.actionGlobalDetails(branch,
            lastLocation, bounds)

        fun actionGlobalSearchFragment(): NavDirections =
            NavBranchesDirections.actionGlobalSearchFragment()

        fun actionGlobalBranches(bounds: PositionBounds? = null):
                NavDirections = NavBranchesDirections.actionGlobalBranches(bounds)
    }
}
