/*
 * Gives the details screen a local entry point to the graph-wide action that opens the terms
 * screen with the given legal text.
 */
package cl.reign.unimarc.savingvisits.ui.details

import androidx.navigation.NavDirections
import cl.reign.unimarc.savingvisits.NavSavingVisitsDirections

internal class DetailsFragmentDirections private constructor() {

	companion object {

		fun actionGlobalTosFragment(legalText: String): NavDirections = NavSavingVisitsDirections.actionGlobalTosFragment(legalText)
	}
}
