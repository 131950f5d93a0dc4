/*
 * Builds the navigation actions that leave the field-editing screen: the companion factories wrap
 * their arguments in private NavDirections, which report an action id from R.id and pack the
 * arguments into a Bundle under fixed keys. The PIN-entry action defaults time to 30000,
 * showSuccess to false and isPhone to true, so callers pass only the values that differ, while the
 * email-sent action needs the address.
 */
package com.mimera.unimarc.home.myInfo.editfield

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R

/**
 * The constructor is private, so the class is used only through its companion factories.
 */
class EditFieldFragmentDirections private constructor() {
  private data class ActionEditFieldFragmentToEntryPinFragment(
    val time: Int = 30000,
    val showSuccess: Boolean = false,
    val isPhone: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editFieldFragment_to_entryPinFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("time", this.time)
      result.putBoolean("showSuccess", this.showSuccess)
      result.putBoolean("isPhone", this.isPhone)
      return result
    }
  }

  private data class ActionEditFieldFragmentToEmailSentFragment(
    val email: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editFieldFragment_to_emailSentFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    fun actionEditFieldFragmentToEntryPinFragment(
      time: Int = 30000,
      showSuccess: Boolean = false,
      isPhone: Boolean = true
    ): NavDirections =
        ActionEditFieldFragmentToEntryPinFragment(time, showSuccess, isPhone)

    fun actionEditFieldFragmentToEmailSentFragment(email: String): NavDirections =
        ActionEditFieldFragmentToEmailSentFragment(email)
  }
}
