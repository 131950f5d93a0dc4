/*
 * Exposes the global terms-of-service navigation action from this screen by delegating to the home
 * graph's directions.
 */
package com.mimera.unimarc.home.catalog

import androidx.navigation.NavDirections
import com.mimera.unimarc.home.NavHomeDirections

class CatalogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalTosFragment(legalText: String): NavDirections = NavHomeDirections.actionGlobalTosFragment(legalText)
    }
}
