/*
 * Holds the three navigation arguments of the details screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "branch", "lastLocation" and "bounds". Each writer
 * checks the declared class and picks Parcelable before Serializable. Each reader applies the same
 * rules: branch must be present and non-null, lastLocation must be present but may be null, and
 * bounds may be absent, in which case it reads as null. A Bundle from toBundle always holds the
 * two required keys, so fromBundle accepts it.
 */
package com.mimera.unimarc.home.branch.details

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mimera.core.data.entity.PositionBounds
import java.io.Serializable

/**
 * bounds defaults to null, which matches what both readers return when the key is absent.
 */
data class DetailsFragmentArgs(
  val branch: com.mimera.unimarc.home.data.Branch,
  val lastLocation: Location?,
  val bounds: PositionBounds? = null
) : NavArgs {
  /**
   * The checks test the declared classes, not the runtime values, so every call takes the same
   * branch. Location is Parcelable, so lastLocation always goes through putParcelable, even when
   * it is null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(com.mimera.unimarc.home.data.Branch::class.java)) {
      result.putParcelable("branch", this.branch as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.mimera.unimarc.home.data.Branch::class.java)) {
      result.putSerializable("branch", this.branch as Serializable)
    } else {
      // Reached only when Branch is neither Parcelable nor Serializable; the whole conversion then
      // fails rather than dropping the required argument.
      throw UnsupportedOperationException(com.mimera.unimarc.home.data.Branch::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.putParcelable("lastLocation", this.lastLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.putSerializable("lastLocation", this.lastLocation as Serializable?)
    } else {
      throw UnsupportedOperationException(Location::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike the two required arguments, bounds has no else branch. If PositionBounds were neither
    // type, the key would be left out, and the readers would then return null for it.
    if (Parcelable::class.java.isAssignableFrom(PositionBounds::class.java)) {
      result.putParcelable("bounds", this.bounds as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PositionBounds::class.java)) {
      result.putSerializable("bounds", this.bounds as Serializable?)
    }
    return result
  }

  /**
   * Makes the same decisions as toBundle but writes into a new SavedStateHandle, so the same keys
   * and failure cases apply.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(com.mimera.unimarc.home.data.Branch::class.java)) {
      result.set("branch", this.branch as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.mimera.unimarc.home.data.Branch::class.java)) {
      result.set("branch", this.branch as Serializable)
    } else {
      throw UnsupportedOperationException(com.mimera.unimarc.home.data.Branch::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.set("lastLocation", this.lastLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.set("lastLocation", this.lastLocation as Serializable?)
    } else {
      throw UnsupportedOperationException(Location::class.java.name +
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
    fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
      // Set before any get so that the Parcelable values, which are this module's classes, are
      // unmarshalled with a class loader that can find them.
      bundle.classLoader = DetailsFragmentArgs::class.java.classLoader
      val __branch : com.mimera.unimarc.home.data.Branch?
      if (bundle.containsKey("branch")) {
        if (Parcelable::class.java.isAssignableFrom(com.mimera.unimarc.home.data.Branch::class.java) ||
            Serializable::class.java.isAssignableFrom(com.mimera.unimarc.home.data.Branch::class.java)) {
          // The cast is to a nullable Branch, so a stored null reaches the check below instead of
          // failing at the cast.
          __branch = bundle.get("branch") as com.mimera.unimarc.home.data.Branch?
        } else {
          throw UnsupportedOperationException(com.mimera.unimarc.home.data.Branch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__branch == null) {
          throw IllegalArgumentException("Argument \"branch\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branch\" is missing and does not have an android:defaultValue")
      }
      val __lastLocation : Location?
      if (bundle.containsKey("lastLocation")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          __lastLocation = bundle.get("lastLocation") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lastLocation\" is missing and does not have an android:defaultValue")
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
      return DetailsFragmentArgs(__branch, __lastLocation, __bounds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsFragmentArgs {
      val __branch : com.mimera.unimarc.home.data.Branch?
      if (savedStateHandle.contains("branch")) {
        if (Parcelable::class.java.isAssignableFrom(com.mimera.unimarc.home.data.Branch::class.java) ||
            Serializable::class.java.isAssignableFrom(com.mimera.unimarc.home.data.Branch::class.java)) {
          __branch = savedStateHandle.get<com.mimera.unimarc.home.data.Branch?>("branch")
        } else {
          throw UnsupportedOperationException(com.mimera.unimarc.home.data.Branch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__branch == null) {
          throw IllegalArgumentException("Argument \"branch\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branch\" is missing and does not have an android:defaultValue")
      }
      val __lastLocation : Location?
      if (savedStateHandle.contains("lastLocation")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          __lastLocation = savedStateHandle.get<Location?>("lastLocation")
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lastLocation\" is missing and does not have an android:defaultValue")
      }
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
      return DetailsFragmentArgs(__branch, __lastLocation, __bounds)
    }
  }
}
