/*
 * Builds the navigation directions for the global details, search and branches actions and packs
 * each action's arguments into a Bundle under fixed keys. The class itself cannot be instantiated.
 * Callers use the companion factories, which return plain NavDirections and keep the
 * argument-holding data classes private. For each argument type, a runtime check for Parcelable
 * and then Serializable picks the Bundle call. Renaming a key changes the name under which the
 * destination receives that value.
 */
package com.mimera.unimarc.home

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mimera.core.data.entity.PositionBounds
import com.mimera.unimarc.home.data.Branch
import java.io.Serializable

class NavBranchesDirections private constructor() {
  /**
   * As a data class, two instances with the same branch, location and bounds are equal.
   */
  private data class ActionGlobalDetails(
    val branch: Branch,
    val lastLocation: Location?,
    val bounds: PositionBounds? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_details

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Branch must be Parcelable or Serializable, otherwise getArguments throws, so navigating
      // fails instead of leaving the branch out.
      if (Parcelable::class.java.isAssignableFrom(Branch::class.java)) {
        result.putParcelable("branch", this.branch as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Branch::class.java)) {
        result.putSerializable("branch", this.branch as Serializable)
      } else {
        throw UnsupportedOperationException(Branch::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // android.location.Location is Parcelable, so the first branch applies, and a null
      // lastLocation is stored as a null entry under its key.
      if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
        result.putParcelable("lastLocation", this.lastLocation as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
        result.putSerializable("lastLocation", this.lastLocation as Serializable?)
      } else {
        throw UnsupportedOperationException(Location::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike branch and lastLocation, bounds is left out of the Bundle with no error when
      // PositionBounds is neither type.
      if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java)) {
        result.putParcelable("bounds", this.bounds as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
        result.putSerializable("bounds", this.bounds as Serializable?)
      }
      return result
    }
  }

  private data class ActionGlobalBranches(
    val bounds: PositionBounds? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_branches

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java)) {
        result.putParcelable("bounds", this.bounds as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
        result.putSerializable("bounds", this.bounds as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionGlobalDetails(
      branch: Branch,
      lastLocation: Location?,
      bounds: PositionBounds? = null
    ): NavDirections = ActionGlobalDetails(branch, lastLocation, bounds)

    /**
     * This action takes no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    fun actionGlobalSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_searchFragment)

    fun actionGlobalBranches(bounds: PositionBounds? = null): NavDirections =
        ActionGlobalBranches(bounds)
  }
}
