/*
 * Navigation directions out of the auth screen: each companion factory wraps its argument in a
 * private NavDirections data class. That class reports the action id and packs the argument into a
 * Bundle when navigation asks for it.
 */
package com.mimera.unicard.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mimera.core.data.entity.UnicardOptions
import com.mimera.unicard.R
import java.io.Serializable

public class AuthFragmentDirections private constructor() {
  private data class ActionAuthFragmentToSendPinFragment(
    public val unicardOptions: UnicardOptions
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_authFragment_to_sendPinFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The type checks run on the class at runtime, with Parcelable tested first, so a type
        // implementing both interfaces is stored as Parcelable; a type implementing neither makes
        // getArguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(UnicardOptions::class.java)) {
          result.putParcelable("unicardOptions", this.unicardOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnicardOptions::class.java)) {
          result.putSerializable("unicardOptions", this.unicardOptions as Serializable)
        } else {
          throw UnsupportedOperationException(UnicardOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAuthFragmentToUniCardFragment(
    public val whatsAppEnabled: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_authFragment_to_uniCardFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination reads back.
        result.putBoolean("whatsAppEnabled", this.whatsAppEnabled)
        return result
      }
  }

  public companion object {
    /**
     * Returns the interface type, so callers never reach the private class.
     */
    public fun actionAuthFragmentToSendPinFragment(unicardOptions: UnicardOptions): NavDirections =
        ActionAuthFragmentToSendPinFragment(unicardOptions)

    public fun actionAuthFragmentToUniCardFragment(whatsAppEnabled: Boolean): NavDirections =
        ActionAuthFragmentToUniCardFragment(whatsAppEnabled)
  }
}
