/*
 * Builds the navigation request from the confirm-email screen to the email-sent screen. It pairs
 * that action's id with a Bundle holding the email under the key "email".
 */
package com.mimera.unimarc.home.myInfo.confirmEmail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R

/**
 * This class has no instances; the companion factory is the only way to get the action.
 */
class ConfirmEmailFragmentDirections private constructor() {
  private data class ActionConfirmEmailFragmentToEmailSentFragment(
    val email: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_confirmEmailFragment_to_emailSentFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    fun actionConfirmEmailFragmentToEmailSentFragment(email: String): NavDirections =
        ActionConfirmEmailFragmentToEmailSentFragment(email)
  }
}
