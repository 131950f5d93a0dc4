/*
 * Names the preference stores and declares a deleteAll contract; APP_PREFERENCES lists three of
 * the four names and leaves out LOGIN_PREFERENCES.
 */
package com.mimera.core.util

interface PreferencesUtil {
    companion object {
        const val CORE_PREFERENCES = "CORE_PREFERENCES"
        const val HOME_PREFERENCES = "HOME_PREFERENCES"
        const val UNICARD_PREFERENCES = "UNICARD_PREFERENCES"
        const val LOGIN_PREFERENCES = "LOGIN_PREFERENCES"
        val APP_PREFERENCES = listOf(
            CORE_PREFERENCES,
            HOME_PREFERENCES,
            UNICARD_PREFERENCES
        )
    }

    fun deleteAll()
}
