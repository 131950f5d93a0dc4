/*
 * Builds the navigation action to the global terms-of-service destination, putting the legal text
 * into a Bundle under the "legalText" key.
 */
package com.mimera.unimarc.home

import android.os.Bundle
import androidx.navigation.NavDirections

class NavHomeDirections private constructor() {
  private data class ActionGlobalTosFragment(
    val legalText: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_tosFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("legalText", this.legalText)
        return result
      }
  }

  companion object {
    /**
     * Returns the private data class typed as NavDirections, so callers only see the action id and
     * arguments.
     */
    fun actionGlobalTosFragment(legalText: String): NavDirections =
        ActionGlobalTosFragment(legalText)
  }
}
