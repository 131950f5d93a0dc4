/*
 * Carries the single required Benefit argument of the details screen under the key "benefit". It
 * converts that argument to and from a Bundle or a SavedStateHandle. Each direction checks at run
 * time whether Benefit is Parcelable, then whether it is Serializable, and throws
 * UnsupportedOperationException when it is neither. Reading back throws IllegalArgumentException
 * when the key is missing or holds null, so any instance that is built always has a benefit.
 */
package com.mimera.unimarc.home.benefitsclub.benefitdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mimera.unimarc.home.data.source.Benefit
import java.io.Serializable

data class BenefitDetailsFragmentArgs(
        val benefit: Benefit
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Benefit::class.java)) {
            result.putParcelable("benefit", this.benefit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Benefit::class.java)) {
            result.putSerializable("benefit", this.benefit as Serializable)
        } else {
            throw UnsupportedOperationException(Benefit::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same type order as toBundle but writes into a fresh SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Benefit::class.java)) {
            result.set("benefit", this.benefit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Benefit::class.java)) {
            result.set("benefit", this.benefit as Serializable)
        } else {
            throw UnsupportedOperationException(Benefit::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BenefitDetailsFragmentArgs {
            // Sets the class loader before reading, so the bundle can rebuild the stored Benefit
            // using this app's classes.
            bundle.classLoader = BenefitDetailsFragmentArgs::class.java.classLoader
            val __benefit : Benefit?
            if (bundle.containsKey("benefit")) {
                if (Parcelable::class.java.isAssignableFrom(Benefit::class.java) || Serializable::class.java.isAssignableFrom(Benefit::class.java)) {
                    __benefit = bundle.get("benefit") as Benefit?
                    if (__benefit == null) {
                        throw IllegalArgumentException("Argument \"benefit\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Benefit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"benefit\" is missing and does not have an android:defaultValue")
            }
            return BenefitDetailsFragmentArgs(__benefit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BenefitDetailsFragmentArgs {
            val __benefit : Benefit?
            if (savedStateHandle.contains("benefit")) {
                if (Parcelable::class.java.isAssignableFrom(Benefit::class.java) || Serializable::class.java.isAssignableFrom(Benefit::class.java)) {
                    __benefit = savedStateHandle.get<Benefit?>("benefit")
                    if (__benefit == null) {
                        throw IllegalArgumentException("Argument \"benefit\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Benefit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"benefit\" is missing and does not have an android:defaultValue")
            }
            return BenefitDetailsFragmentArgs(__benefit)
        }
    }
}
