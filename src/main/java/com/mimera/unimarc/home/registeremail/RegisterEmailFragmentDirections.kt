/*
 * Provides the navigation action from the email registration screen to the entry pin screen; the
 * action carries no arguments, and the class cannot be instantiated.
 */
package com.mimera.unimarc.home.registeremail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R

class RegisterEmailFragmentDirections private constructor() {
  companion object {
    fun actionRegisterEmailFragmentToEntryPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerEmailFragment_to_entryPinFragment)
  }
}
