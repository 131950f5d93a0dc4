package com.mimera.unicard.util

/**
 * In Preferences the flag reads false until saved, then stays true.
 */
interface UniCardPreferences {

    /**Save WhatsApp confirmation method*/
    fun saveWhatsAppConfirmation()

    /**Get WhatsApp confirmation*/
    fun getWhatsAppConfirmation() : Boolean

}
