/*
 * Carries the single required UniCardAuthorization argument of the PIN screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "uniCardAuthorization". Writing picks
 * Parcelable before Serializable by checking the class at runtime, and reading accepts either, so
 * both directions depend on that shared key. Each conversion throws UnsupportedOperationException
 * when the type is neither, and the readers throw IllegalArgumentException when the key is absent
 * or holds null.
 */
package com.mimera.unicard.enterPin

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.mimera.core.data.entity.UniCardAuthorization

import java.io.Serializable

data class EnterPinFragmentArgs(
  val uniCardAuthorization: com.mimera.core.data.entity.UniCardAuthorization
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class rather than the instance, so every value takes the same
    // branch; if the type implemented both interfaces, Parcelable would be used.
    if (Parcelable::class.java.isAssignableFrom(UniCardAuthorization::class.java)) {
      result.putParcelable("uniCardAuthorization", this.uniCardAuthorization as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UniCardAuthorization::class.java)) {
      result.putSerializable("uniCardAuthorization", this.uniCardAuthorization as Serializable)
    } else {
      throw UnsupportedOperationException(UniCardAuthorization::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same branch order, storing into a new SavedStateHandle instead.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UniCardAuthorization::class.java)) {
      result.set("uniCardAuthorization", this.uniCardAuthorization as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UniCardAuthorization::class.java)) {
      result.set("uniCardAuthorization", this.uniCardAuthorization as Serializable)
    } else {
      throw UnsupportedOperationException(UniCardAuthorization::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnterPinFragmentArgs {
      // Sets the class loader before reading so Parcelable values of this module's classes can be
      // unmarshalled.
      bundle.classLoader = EnterPinFragmentArgs::class.java.classLoader
      // A missing key and a key mapped to null are told apart: absence fails here, a null value
      // fails further down.
      if (!bundle.containsKey("uniCardAuthorization")) {
        throw IllegalArgumentException("Required argument \"uniCardAuthorization\" is missing and does not have an android:defaultValue")
      }
      val uniCardAuthorization : UniCardAuthorization?
      if (Parcelable::class.java.isAssignableFrom(UniCardAuthorization::class.java) ||
          Serializable::class.java.isAssignableFrom(UniCardAuthorization::class.java)) {
        // bundle.get returns whichever Parcelable or Serializable was stored, so one cast covers
        // both write branches.
        uniCardAuthorization = bundle.get("uniCardAuthorization") as UniCardAuthorization?
      } else {
        throw UnsupportedOperationException(UniCardAuthorization::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (uniCardAuthorization == null) {
        throw IllegalArgumentException("Argument \"uniCardAuthorization\" is marked as non-null but was passed a null value.")
      }
      return EnterPinFragmentArgs(uniCardAuthorization)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterPinFragmentArgs {
      // Unlike fromBundle there is no class-loader step; presence and null are still checked
      // separately with the same two exceptions.
      if (!savedStateHandle.contains("uniCardAuthorization")) {
        throw IllegalArgumentException("Required argument \"uniCardAuthorization\" is missing and does not have an android:defaultValue")
      }
      val uniCardAuthorization : UniCardAuthorization?
      if (Parcelable::class.java.isAssignableFrom(UniCardAuthorization::class.java) ||
          Serializable::class.java.isAssignableFrom(UniCardAuthorization::class.java)) {
        uniCardAuthorization = savedStateHandle.get<UniCardAuthorization?>("uniCardAuthorization")
      } else {
        throw UnsupportedOperationException(UniCardAuthorization::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (uniCardAuthorization == null) {
        throw IllegalArgumentException("Argument \"uniCardAuthorization\" is marked as non-null but was passed a null value")
      }
      return EnterPinFragmentArgs(uniCardAuthorization)
    }
  }
}
