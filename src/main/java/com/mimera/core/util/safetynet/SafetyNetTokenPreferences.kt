/*
 * Keeps the token and device id in one preferences file and writes each with a synchronous commit.
 * The device id is also cached in a companion field that all instances share.
 */
package com.mimera.core.util.safetynet

import android.content.Context
import com.mimera.core.application.BaseSharedPreferences

class SafetyNetTokenPreferences(context: Context): BaseSharedPreferences(context), SafetyNetTokenDao {
    override val name: String = NAME

    override fun saveToken(token: String) {
        sharedPreferences.edit().also {
            it.putString(TOKEN_KEY, token)
            it.commit()
        }
    }

    override fun getToken(): String? {
       return sharedPreferences.getString(TOKEN_KEY, null)
    }

    override fun saveDeviceId(id: String) {
        sharedPreferences.edit().also {
            it.putString(DEVICE_ID, id)
            // The shared cache takes the new id before the commit runs.
            DEVICE_ID_INFO = id
            it.commit()
        }
    }

    override fun getDeviceId(): String? {
        // Only a null cache causes a read, so an id that was never stored is looked up again on
        // every call.
        if(DEVICE_ID_INFO == null)
            DEVICE_ID_INFO  = sharedPreferences.getString(DEVICE_ID, null)
        return DEVICE_ID_INFO
    }

    companion object {
        var DEVICE_ID_INFO: String? = null
        private const val NAME = "SAFETY_NET_TOKEN"
        private const val TOKEN_KEY = "SAFETY_NET_TOKEN_TOKEN"
        private const val DEVICE_ID = "SAFETY_NET_TOKEN_DEVICE_ID"
    }

}
