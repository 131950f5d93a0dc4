/*
 * Gives the single navigation action from this screen to the registry-complete destination; the
 * private constructor leaves only the companion factory.
 */
package com.mimera.unimarc.home.myInfo.entrypin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R

class EntryPinFragmentDirections private constructor() {
    companion object {
        fun actionEntryPinFragmentToRegistryCompleteFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_entryPinFragment_to_registryCompleteFragment)
    }
}
