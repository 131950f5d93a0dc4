/*
 * Holds this screen's three navigation arguments, with defaults of time 30000, showSuccess false
 * and isPhone true. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "time", "showSuccess" and "isPhone". The two readers use the same defaults as the constructor,
 * so a missing key gives the same value as omitting the argument.
 */
package com.mimera.unimarc.home.myInfo.entrypin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EntryPinFragmentArgs(
    val time: Int = 30000,
    val showSuccess: Boolean = false,
    val isPhone: Boolean = true
) : NavArgs {
    /**
     * The keys must match the ones fromBundle reads. For example, EntryPinFragmentArgs(15000,
     * true, false).toBundle() passed to fromBundle returns an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("time", this.time)
        result.putBoolean("showSuccess", this.showSuccess)
        result.putBoolean("isPhone", this.isPhone)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("time", this.time)
        result.set("showSuccess", this.showSuccess)
        result.set("isPhone", this.isPhone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EntryPinFragmentArgs {
            // The class loader is set before any value is read.
            bundle.classLoader = EntryPinFragmentArgs::class.java.classLoader
            val __time : Int
            // An empty bundle gives (30000, false, true). A key that holds a different type makes
            // Bundle.getInt fall back to 0, not to 30000.
            if (bundle.containsKey("time")) {
                __time = bundle.getInt("time")
            } else {
                __time = 30000
            }
            val __showSuccess : Boolean
            if (bundle.containsKey("showSuccess")) {
                __showSuccess = bundle.getBoolean("showSuccess")
            } else {
                __showSuccess = false
            }
            val __isPhone : Boolean
            if (bundle.containsKey("isPhone")) {
                __isPhone = bundle.getBoolean("isPhone")
            } else {
                __isPhone = true
            }
            return EntryPinFragmentArgs(__time, __showSuccess, __isPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EntryPinFragmentArgs {
            // A missing key takes the default, but a key that is present with a null value throws
            // IllegalArgumentException, unlike the Bundle path.
            val __time : Int?
            if (savedStateHandle.contains("time")) {
                __time = savedStateHandle["time"]
                if (__time == null) {
                    throw IllegalArgumentException("Argument \"time\" of type integer does not support null values")
                }
            } else {
                __time = 30000
            }
            val __showSuccess : Boolean?
            if (savedStateHandle.contains("showSuccess")) {
                __showSuccess = savedStateHandle["showSuccess"]
                if (__showSuccess == null) {
                    throw IllegalArgumentException("Argument \"showSuccess\" of type boolean does not support null values")
                }
            } else {
                __showSuccess = false
            }
            val __isPhone : Boolean?
            if (savedStateHandle.contains("isPhone")) {
                __isPhone = savedStateHandle["isPhone"]
                if (__isPhone == null) {
                    throw IllegalArgumentException("Argument \"isPhone\" of type boolean does not support null values")
                }
            } else {
                __isPhone = true
            }
            return EntryPinFragmentArgs(__time, __showSuccess, __isPhone)
        }
    }
}
