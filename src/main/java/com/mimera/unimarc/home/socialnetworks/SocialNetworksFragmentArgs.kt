/*
 * Holds the optional SocialNetworkArgs navigation argument under the key "arg" and converts it to
 * and from a Bundle or a SavedStateHandle. Each direction checks at runtime whether
 * SocialNetworkArgs is Parcelable or Serializable to choose how to store or read it. A missing key
 * always yields a null argument, matching the constructor default.
 */
package com.mimera.unimarc.home.socialnetworks

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.mimera.unimarc.home.socialnetworks.util.SocialNetworkArgs

import java.io.Serializable

data class SocialNetworksFragmentArgs(
    val arg: SocialNetworkArgs? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, nothing is stored, and fromBundle later reads
        // null.
        if (Parcelable::class.java.isAssignableFrom(SocialNetworkArgs::class.java)) {
            result.putParcelable("arg", this.arg as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialNetworkArgs::class.java)) {
            result.putSerializable("arg", this.arg as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SocialNetworkArgs::class.java)) {
            result.set("arg", this.arg as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialNetworkArgs::class.java)) {
            result.set("arg", this.arg as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialNetworksFragmentArgs {
            // Uses this class's loader so that app classes inside the bundle can be unmarshalled.
            bundle.classLoader = SocialNetworksFragmentArgs::class.java.classLoader
            val __arg : SocialNetworkArgs?
            if (bundle.containsKey("arg")) {
                // The exception is thrown only when the key is present but the type is neither
                // Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(SocialNetworkArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(SocialNetworkArgs::class.java)) {
                    __arg = bundle.get("arg") as SocialNetworkArgs?
                } else {
                    throw UnsupportedOperationException(SocialNetworkArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __arg = null
            }
            return SocialNetworksFragmentArgs(__arg)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SocialNetworksFragmentArgs {
            val __arg : SocialNetworkArgs?
            if (savedStateHandle.contains("arg")) {
                if (Parcelable::class.java.isAssignableFrom(SocialNetworkArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(SocialNetworkArgs::class.java)) {
                    __arg = savedStateHandle.get<SocialNetworkArgs?>("arg")
                } else {
                    throw UnsupportedOperationException(SocialNetworkArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __arg = null
            }
            return SocialNetworksFragmentArgs(__arg)
        }
    }
}
