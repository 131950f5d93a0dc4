/*
 * Builds the navigation directions used by the switcher fragment. Each factory wraps one action id
 * in an ActionOnlyNavDirections carrying no arguments, and the private constructor leaves the
 * companion functions as the only entry points.
 */
package com.mimera.unimarc.home.switcher

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R

class SwitcherFragmentDirections private constructor() {
    companion object {
        fun actionSwitcherToRegisterEmailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_switcher_to_registerEmailFragment)

        fun actionSwitcherToGeneralNotif(): NavDirections = ActionOnlyNavDirections(R.id.action_switcher_to_generalNotif)
    }
}
