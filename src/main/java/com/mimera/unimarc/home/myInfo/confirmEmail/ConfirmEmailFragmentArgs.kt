/*
 * Holds the single required string argument, params, for the confirm-email screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle, always under the key "params". Both
 * read paths reject a missing key and a null value with IllegalArgumentException, so every
 * instance they return holds a non-null string.
 */
package com.mimera.unimarc.home.myInfo.confirmEmail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmEmailFragmentArgs(
    val params: String
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads, so the value makes a full round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("params", this.params)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmEmailFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ConfirmEmailFragmentArgs::class.java.classLoader
            val __params : String?
            if (bundle.containsKey("params")) {
                __params = bundle.getString("params")
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return ConfirmEmailFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmEmailFragmentArgs {
            // Follows the same rules as fromBundle, reading from the handle instead of a bundle.
            val __params : String?
            if (savedStateHandle.contains("params")) {
                __params = savedStateHandle["params"]
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return ConfirmEmailFragmentArgs(__params)
        }
    }
}
