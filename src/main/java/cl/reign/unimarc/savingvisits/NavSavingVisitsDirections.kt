/*
 * Builds the global navigation action to the terms fragment. The companion factory wraps the legal
 * text in a private NavDirections, whose arguments bundle carries that text under the key
 * legalText.
 */
package cl.reign.unimarc.savingvisits

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means callers use only the companion factory.
 */
public class NavSavingVisitsDirections private constructor() {
  private data class ActionGlobalTosFragment(
    public val legalText: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_tosFragment

    public override fun getArguments(): Bundle {
        // A new Bundle is built on each call to getArguments.
        val result = Bundle()
        result.putString("legalText", this.legalText)
        return result
      }
  }

  public companion object {
    public fun actionGlobalTosFragment(legalText: String): NavDirections =
        ActionGlobalTosFragment(legalText)
  }
}
