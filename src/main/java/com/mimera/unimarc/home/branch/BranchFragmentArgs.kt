/*
 * Carries the optional map region passed to the branch screen, writing it to and reading it back
 * from a Bundle or a SavedStateHandle under the key "bounds". Each writer picks Parcelable or
 * Serializable storage by testing the PositionBounds class itself, and each reader turns a missing
 * key into null, so a round trip keeps a null region as null.
 */
package com.mimera.unimarc.home.branch

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mimera.core.data.entity.PositionBounds
import java.io.Serializable

data class BranchFragmentArgs(
    val bounds: PositionBounds? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the value, so a null bounds is still written
        // under the key; if PositionBounds implements neither interface, the key is left out and
        // fromBundle yields null.
        if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java)) {
            result.putParcelable("bounds", this.bounds as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
            result.putSerializable("bounds", this.bounds as? Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java)) {
            // The same Parcelable-then-Serializable choice as toBundle, so both forms hold the
            // same key and value.
            result.set("bounds", this.bounds as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
            result.set("bounds", this.bounds as? Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BranchFragmentArgs {
            // Sets the class loader on the bundle so that a stored PositionBounds can be
            // unparcelled with this module's classes.
            bundle.classLoader = BranchFragmentArgs::class.java.classLoader
            val __bounds : PositionBounds?
            if (bundle.containsKey("bounds")) {
                if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java) ||
                    Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
                    // A key that is present but holds null gives null through the nullable cast; a
                    // value of another type throws ClassCastException here.
                    __bounds = bundle.get("bounds") as PositionBounds?
                } else {
                    // Reached only when the key exists yet PositionBounds is neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(PositionBounds::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __bounds = null
            }
            return BranchFragmentArgs(__bounds)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BranchFragmentArgs {
            val __bounds : PositionBounds?
            if (savedStateHandle.contains("bounds")) {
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
            return BranchFragmentArgs(__bounds)
        }
    }
}
