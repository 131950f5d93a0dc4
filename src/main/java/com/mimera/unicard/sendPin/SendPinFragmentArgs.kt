/*
 * Holds the single required UnicardOptions argument of the send-PIN screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key unicardOptions. Each conversion chooses
 * Parcelable or Serializable storage by checking the UnicardOptions class at runtime. Reading
 * fails fast when the key is missing or holds null.
 */
package com.mimera.unicard.sendPin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mimera.core.data.entity.UnicardOptions
import java.io.Serializable

data class SendPinFragmentArgs(
    val unicardOptions: UnicardOptions
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UnicardOptions::class.java)) {
            result.putParcelable("unicardOptions", this.unicardOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnicardOptions::class.java)) {
            result.putSerializable("unicardOptions", this.unicardOptions as Serializable)
        } else {
            // Reached only when UnicardOptions implements neither interface, and no value is
            // written.
            throw UnsupportedOperationException(UnicardOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UnicardOptions::class.java)) {
            // Mirrors toBundle, writing the same key into a fresh SavedStateHandle.
            result.set("unicardOptions", this.unicardOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnicardOptions::class.java)) {
            result.set("unicardOptions", this.unicardOptions as Serializable)
        } else {
            throw UnsupportedOperationException(UnicardOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendPinFragmentArgs {
            // Sets the class loader so that the stored object's class can be resolved when the
            // bundle is unparcelled.
            bundle.setClassLoader(SendPinFragmentArgs::class.java.classLoader)
            val __unicardOptions : UnicardOptions?
            if (bundle.containsKey("unicardOptions")) {
                if (Parcelable::class.java.isAssignableFrom(UnicardOptions::class.java) ||
                    Serializable::class.java.isAssignableFrom(UnicardOptions::class.java)) {
                    // This is a nullable cast, so a stored null passes through to the check below,
                    // while a value of another type under this key throws ClassCastException.
                    __unicardOptions = bundle.get("unicardOptions") as UnicardOptions?
                } else {
                    throw UnsupportedOperationException(UnicardOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected here, and a missing key is rejected
                // below, so the constructor always receives a non-null value.
                if (__unicardOptions == null) {
                    throw IllegalArgumentException("Argument \"unicardOptions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unicardOptions\" is missing and does not have an android:defaultValue")
            }
            return SendPinFragmentArgs(__unicardOptions)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SendPinFragmentArgs {
            val __unicardOptions : UnicardOptions?
            if (savedStateHandle.contains("unicardOptions")) {
                if (Parcelable::class.java.isAssignableFrom(UnicardOptions::class.java) ||
                    Serializable::class.java.isAssignableFrom(UnicardOptions::class.java)) {
                    // The typed get returns null for a stored null, and the check below rejects
                    // that value.
                    __unicardOptions = savedStateHandle.get<UnicardOptions?>("unicardOptions")
                } else {
                    throw UnsupportedOperationException(UnicardOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__unicardOptions == null) {
                    throw IllegalArgumentException("Argument \"unicardOptions\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key throws because the argument has no default value.
                throw IllegalArgumentException("Required argument \"unicardOptions\" is missing and does not have an android:defaultValue")
            }
            return SendPinFragmentArgs(__unicardOptions)
        }
    }
}
