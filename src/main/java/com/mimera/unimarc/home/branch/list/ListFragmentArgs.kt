/*
 * Carries the list screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Each field is stored under a key equal to its property name. It is written as
 * Parcelable if its class implements that interface, and otherwise as Serializable, a choice made
 * by reflection at run time. userLocation is required as a key but may hold null, while bounds may
 * be absent and then becomes null, so toBundle followed by fromBundle round trips both values.
 */
package com.mimera.unimarc.home.branch.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import java.io.Serializable

/**
 * bounds defaults to null, matching the absent-key case in the readers.
 */
data class ListFragmentArgs(
    val userLocation: Position?,
    val bounds: PositionBounds? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class implementing both is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Position::class.java)) {
            // The key is written even when userLocation is null, which keeps fromBundle from
            // throwing at its required-key check.
            result.putParcelable("userLocation", this.userLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Position::class.java)) {
            result.putSerializable("userLocation", this.userLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(Position::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch here, unlike for userLocation: if PositionBounds implements
        // neither interface, bounds is left out and reads back as null.
        if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java)) {
            result.putParcelable("bounds", this.bounds as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
            result.putSerializable("bounds", this.bounds as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys and type choice as toBundle, but stores them in a SavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(Position::class.java)) {
            result.set("userLocation", this.userLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Position::class.java)) {
            result.set("userLocation", this.userLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(Position::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java)) {
            result.set("bounds", this.bounds as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
            result.set("bounds", this.bounds as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListFragmentArgs {
            // Points the bundle at this module's class loader, so custom Parcelable values can be
            // unmarshalled when read below.
            bundle.classLoader = ListFragmentArgs::class.java.classLoader
            val __userLocation : Position?
            if (bundle.containsKey("userLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Position::class.java) ||
                        Serializable::class.java.isAssignableFrom(Position::class.java)) {
                    // The cast trusts the stored value's type, so a non-null value of another type
                    // fails here with a ClassCastException.
                    __userLocation = bundle.get("userLocation") as Position?
                } else {
                    throw UnsupportedOperationException(Position::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userLocation\" is missing and does not have an android:defaultValue")
            }
            val __bounds : PositionBounds?
            if (bundle.containsKey("bounds")) {
                if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java) ||
                        Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
                    __bounds = bundle.get("bounds") as PositionBounds?
                } else {
                    throw UnsupportedOperationException(PositionBounds::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __bounds = null
            }
            return ListFragmentArgs(__userLocation, __bounds)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListFragmentArgs {
            val __userLocation : Position?
            if (savedStateHandle.contains("userLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Position::class.java) ||
                        Serializable::class.java.isAssignableFrom(Position::class.java)) {
                    __userLocation = savedStateHandle.get<Position?>("userLocation")
                } else {
                    throw UnsupportedOperationException(Position::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userLocation\" is missing and does not have an android:defaultValue")
            }
            val __bounds : PositionBounds?
            if (savedStateHandle.contains("bounds")) {
                // As with bounds in fromBundle, a missing key gives null rather than an error.
                if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java) ||
                        Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
                    __bounds = savedStateHandle.get<PositionBounds?>("bounds")
                } else {
                    throw UnsupportedOperationException(PositionBounds::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __bounds = null
            }
            return ListFragmentArgs(__userLocation, __bounds)
        }
    }
}
