/*
 * Navigation directions from the home fragment. The terms-of-service action delegates to the
 * shared home graph's global action with the legal text, while search is an action without
 * arguments.
 */
package com.mimera.unimarc.home.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.NavHomeDirections
import com.mimera.unimarc.home.R

class HomeFragmentDirections private constructor() {
    companion object {
        fun actionGlobalTosFragment(legalText: String): NavDirections = NavHomeDirections.actionGlobalTosFragment(legalText)
        fun actionHomeFragmentToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment)
    }
}
