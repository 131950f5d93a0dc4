/*
 * Navigation arguments for the home order type selector, holding one optional couponParams string.
 * They can be written to and read from a Bundle or a SavedStateHandle, and both use the same key.
 */
package com.mimera.unimarc.home.ordertypeselector

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderTypeSelectorHomeFragmentArgs(
  val couponParams: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("couponParams", this.couponParams)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("couponParams", this.couponParams)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderTypeSelectorHomeFragmentArgs {
      // The bundle's class loader is set to this class's loader before it is read.
      bundle.classLoader = OrderTypeSelectorHomeFragmentArgs::class.java.classLoader
      val __couponParams : String?
      if (bundle.containsKey("couponParams")) {
        __couponParams = bundle.getString("couponParams")
      } else {
        __couponParams = null
      }
      return OrderTypeSelectorHomeFragmentArgs(__couponParams)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OrderTypeSelectorHomeFragmentArgs {
      val __couponParams : String?
      if (savedStateHandle.contains("couponParams")) {
        __couponParams = savedStateHandle.get<String?>("couponParams")
      } else {
        __couponParams = null
      }
      return OrderTypeSelectorHomeFragmentArgs(__couponParams)
    }
  }
}
