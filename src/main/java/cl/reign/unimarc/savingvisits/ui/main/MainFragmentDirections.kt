/*
 * Supplies navigation directions from the main screen: an argument-free action to the details
 * screen, and a terms action that reuses the graph-wide directions.
 */
package cl.reign.unimarc.savingvisits.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cl.reign.unimarc.savingvisits.NavSavingVisitsDirections
import cl.reign.unimarc.savingvisits.R

class MainFragmentDirections private constructor() {
    companion object {
        fun actionMainFragmentToDetailsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_mainFragment_to_detailsFragment)
        }

        /**
         * Delegates so the legal text is carried as the global action's argument.
         */
        fun actionGlobalTosFragment(legalText: String): NavDirections {
            return NavSavingVisitsDirections.actionGlobalTosFragment(legalText)
        }
    }
}
