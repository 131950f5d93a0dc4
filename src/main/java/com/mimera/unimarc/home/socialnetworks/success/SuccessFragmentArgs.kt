/*
 * Holds the success screen's single required argument, the linked provider, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "idp". Writers and readers pick the storage
 * form at runtime by checking whether Idp implements Parcelable or Serializable. Readers reject a
 * missing key or a null value with IllegalArgumentException, so a built instance always holds a
 * provider.
 */
package com.mimera.unimarc.home.socialnetworks.success

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cl.reign.smu.sso.ui.util.auth.Idp
import java.io.Serializable

data class SuccessFragmentArgs(
    val idp: Idp
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first. An enum Idp that is not Parcelable falls to the Serializable
        // branch, since java.lang.Enum implements Serializable. The throw below is reached only
        // for a type that is neither.
        if (Parcelable::class.java.isAssignableFrom(Idp::class.java)) {
            result.putParcelable("idp", this.idp as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Idp::class.java)) {
            result.putSerializable("idp", this.idp as Serializable)
        } else {
            throw UnsupportedOperationException(Idp::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same branching as toBundle, but stores the value as an object in the handle
        // instead of writing it into a Bundle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Idp::class.java)) {
            result.set("idp", this.idp as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Idp::class.java)) {
            result.set("idp", this.idp as Serializable)
        } else {
            throw UnsupportedOperationException(Idp::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild Idp values, which
            // are not framework classes, when it unparcels them.
            bundle.classLoader = SuccessFragmentArgs::class.java.classLoader
            val __idp : Idp?
            if (bundle.containsKey("idp")) {
                if (Parcelable::class.java.isAssignableFrom(Idp::class.java) ||
                        Serializable::class.java.isAssignableFrom(Idp::class.java)) {
                    // get returns the value untyped, so it is cast back to a nullable Idp. A
                    // stored null then fails the check below instead of failing the cast.
                    __idp = bundle.get("idp") as Idp?
                    if (__idp == null) {
                        throw IllegalArgumentException("Argument \"idp\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Idp::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This argument has no default, so a bundle without "idp" cannot produce an
                // instance.
                throw IllegalArgumentException("Required argument \"idp\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return SuccessFragmentArgs(__idp)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SuccessFragmentArgs {
            // Mirrors fromBundle without the class loader step and reads the value through the
            // handle's typed get.
            val __idp : Idp?
            if (savedStateHandle.contains("idp")) {
                if (Parcelable::class.java.isAssignableFrom(Idp::class.java) ||
                        Serializable::class.java.isAssignableFrom(Idp::class.java)) {
                    __idp = savedStateHandle.get<Idp?>("idp")
                    if (__idp == null) {
                        throw
              IllegalArgumentException("Argument \"idp\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Idp::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idp\" is missing and does not have an android:defaultValue")
            }
            return SuccessFragmentArgs(__idp)
        }
    }
}
