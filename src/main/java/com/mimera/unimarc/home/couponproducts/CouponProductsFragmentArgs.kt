/*
 * Holds the screen's single required argument, couponId, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "couponId". Both readers throw IllegalArgumentException if the
 * key is absent or maps to null, with a different message for each case.
 */
package com.mimera.unimarc.home.couponproducts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CouponProductsFragmentArgs(
  val couponId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("couponId", this.couponId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("couponId", this.couponId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponProductsFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = CouponProductsFragmentArgs::class.java.classLoader
      val __couponId : String?
      if (bundle.containsKey("couponId")) {
        __couponId = bundle.getString("couponId")
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      return CouponProductsFragmentArgs(__couponId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CouponProductsFragmentArgs {
      val __couponId : String?
      if (savedStateHandle.contains("couponId")) {
        // The stored value is read as a nullable String, so a null stored under the key reaches
        // the check below.
        __couponId = savedStateHandle["couponId"]
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      return CouponProductsFragmentArgs(__couponId)
    }
  }
}
