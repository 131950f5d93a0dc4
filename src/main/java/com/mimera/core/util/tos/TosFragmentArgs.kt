/*
 * Carries the two navigation arguments for the legal screen and converts them to and from a Bundle
 * or a SavedStateHandle. Both use the keys legalText and isPrivacy. Readers fall back to null text
 * and a false flag when a key is absent, so an empty bundle or handle yields the defaults.
 * Equality and hashing cover both fields.
 */
package com.mimera.core.util.tos

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TosFragmentArgs(
  val legalText: String? = null,
  val isPrivacy: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("legalText", this.legalText)
    __result.putBoolean("isPrivacy", this.isPrivacy)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["legalText"] = this.legalText
    __result["isPrivacy"] = this.isPrivacy
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null other has a null class, so it returns false here. So does an instance of any other
    // runtime class.
    if (other?.javaClass != javaClass) return false

    other as TosFragmentArgs

    if (legalText != other.legalText) return false
    if (isPrivacy != other.isPrivacy) return false

    return true
  }

  override fun hashCode(): Int {
    var result = legalText?.hashCode() ?: 0
    // Example: null text with isPrivacy true hashes to 31 * 0 + 1 = 1.
    result = 31 * result + (if (isPrivacy) 1 else 0)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TosFragmentArgs {
      bundle.classLoader = TosFragmentArgs::class.java.classLoader
      val __legalText : String?
      if (bundle.containsKey("legalText")) {
        // A key that is present with a null value still produces null text, the same as a missing
        // key.
        __legalText = bundle.getString("legalText")
      } else {
        __legalText = null
      }
      val __isPrivacy : Boolean
      if (bundle.containsKey("isPrivacy")) {
        __isPrivacy = bundle.getBoolean("isPrivacy")
      } else {
        __isPrivacy = false
      }
      return TosFragmentArgs(__legalText, __isPrivacy)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TosFragmentArgs {
      val __legalText : String?
      if (savedStateHandle.contains("legalText")) {
        __legalText = savedStateHandle["legalText"]
      } else {
        __legalText = null
      }
      // The handle returns untyped values, so the flag is read as nullable. A stored null is
      // rejected with an exception rather than turned into false; only a missing key defaults to
      // false.
      val __isPrivacy : Boolean?
      if (savedStateHandle.contains("isPrivacy")) {
        __isPrivacy = savedStateHandle["isPrivacy"]
        if (__isPrivacy == null) {
          throw IllegalArgumentException("Argument \"isPrivacy\" of type boolean does not support null values")
        }
      } else {
        __isPrivacy = false
      }
      return TosFragmentArgs(__legalText, __isPrivacy)
    }
  }
}
