/*
 * Keeps a WhatsApp confirmation flag in the UniCard shared preferences file. Saving always writes
 * true, and reading returns false until a save has happened.
 */
package com.mimera.unicard.util

import android.content.Context
import com.mimera.core.application.BaseSharedPreferences

/**Shared preferences of the UniCard module*/
internal class Preferences(
    context: Context
) : BaseSharedPreferences(context), UniCardPreferences {

    companion object {
        val NAME = "UNICARD_PREFERENCES"
        val WHATSAPP = "${NAME}_WHATSAPP"
    }

    override val name: String = NAME

    override fun saveWhatsAppConfirmation() {
        // commit writes synchronously, so the flag is stored before saveWhatsAppConfirmation
        // returns.
        sharedPreferences.edit().apply {
            putBoolean(WHATSAPP, true)
        }.commit()
    }

    override fun getWhatsAppConfirmation(): Boolean {
        return sharedPreferences.getBoolean(WHATSAPP, false)
    }

}
