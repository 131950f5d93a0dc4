/*
 * Carries the single required couponId for the coupon details destination. It converts that id to
 * and from a Bundle or a SavedStateHandle under the "couponId" key. Both readers reject a missing
 * key or a stored null with IllegalArgumentException, so every instance they build holds a
 * non-null id. The writers store the id exactly as given.
 */
package com.mimera.unimarc.home.coupondetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CouponDetailsFragmentArgs(
  val couponId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("couponId", this.couponId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("couponId", this.couponId)
    return result
  }
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponDetailsFragmentArgs {
      bundle.setClassLoader(CouponDetailsFragmentArgs::class.java.classLoader)
      val __couponId : String?
      if (bundle.containsKey("couponId")) {
        __couponId = bundle.getString("couponId")
        // Checking containsKey is not enough on its own, because the key can be present with a
        // null value, which the non-null field cannot accept.
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so an absent key fails here instead of producing some
        // fallback id.
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      return CouponDetailsFragmentArgs(__couponId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponDetailsFragmentArgs {
      val __couponId : String?
      if (savedStateHandle.contains("couponId")) {
        __couponId = savedStateHandle["couponId"]
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      return CouponDetailsFragmentArgs(__couponId)
    }
  }
}
