/*
 * Holds the one required boolean navigation argument for the card screen and converts it to and
 * from a Bundle and a SavedStateHandle. Both use the key "whatsAppEnabled". Either reader throws
 * IllegalArgumentException when the key is absent, because the argument has no default.
 */
package com.mimera.unicard.unicard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UniCardFragmentArgs(
    val whatsAppEnabled: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("whatsAppEnabled", this.whatsAppEnabled)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("whatsAppEnabled", this.whatsAppEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UniCardFragmentArgs {
            // Sets the class loader before any read, so unparceling the bundle uses this module's
            // classes.
            bundle.classLoader = UniCardFragmentArgs::class.java.classLoader
            val __whatsAppEnabled : Boolean
            if (bundle.containsKey("whatsAppEnabled")) {
                __whatsAppEnabled = bundle.getBoolean("whatsAppEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"whatsAppEnabled\" is missing and does not have an android:defaultValue")
            }
            return UniCardFragmentArgs(__whatsAppEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UniCardFragmentArgs {
            // Declared nullable because a SavedStateHandle can store null under the key, which is
            // then rejected explicitly.
            val __whatsAppEnabled : Boolean?
            if (savedStateHandle.contains("whatsAppEnabled")) {
                // The value is read without a type check, so a non-Boolean stored under this key
                // fails at the cast.
                __whatsAppEnabled = savedStateHandle["whatsAppEnabled"]
                if (__whatsAppEnabled == null) {
                    throw IllegalArgumentException("Argument \"whatsAppEnabled\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"whatsAppEnabled\" is missing and does not have an android:defaultValue")
            }
            return UniCardFragmentArgs(__whatsAppEnabled)
        }
    }
}
