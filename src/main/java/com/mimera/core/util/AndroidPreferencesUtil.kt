/*
 * Clears every preferences file named in PreferencesUtil.APP_PREFERENCES, one at a time.
 */
package com.mimera.core.util

import android.content.Context

class AndroidPreferencesUtil(private val context: Context) : PreferencesUtil {

    override fun deleteAll() {
        PreferencesUtil.APP_PREFERENCES.forEach {
            NamedPreferences(it, context).delete()
        }
    }
}
