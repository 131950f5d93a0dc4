/*
 * Supplies the navigation action from the PIN screen to the auth screen as NavDirections with no
 * arguments; the class cannot be instantiated.
 */
package com.mimera.unicard.enterPin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.mimera.unicard.R

class EnterPinFragmentDirections private constructor() {
  companion object {
    fun actionEnterPinFragmentToAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterPinFragment_to_authFragment)
  }
}
