/*
 * Carries the order and filter types handed to the filter screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys orderType and filterType. Reading from either source
 * falls back to 0 for a missing key, so an empty Bundle yields (0, 0).
 */
package com.mimera.unimarc.home.filter.coupon

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CouponFilterFragmentArgs(
    val orderType: Int = 0,
    val filterType: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("orderType", this.orderType)
        result.putInt("filterType", this.filterType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderType", this.orderType)
        result.set("filterType", this.filterType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponFilterFragmentArgs {
            // Sets the loader the bundle uses if it still has to unparcel its contents before
            // getInt reads them.
            bundle.classLoader = CouponFilterFragmentArgs::class.java.classLoader
            val __orderType : Int
            if (bundle.containsKey("orderType")) {
                __orderType = bundle.getInt("orderType")
            } else {
                __orderType = 0
            }
            val __filterType : Int
            if (bundle.containsKey("filterType")) {
                __filterType = bundle.getInt("filterType")
            } else {
                __filterType = 0
            }
            return CouponFilterFragmentArgs(__orderType, __filterType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            CouponFilterFragmentArgs {
            val __orderType : Int?
            if (savedStateHandle.contains("orderType")) {
                __orderType = savedStateHandle["orderType"]
                // A key that is present but holds null is rejected rather than defaulted, since
                // both fields are non-null Int; only an absent key becomes 0.
                if (__orderType == null) {
                    throw IllegalArgumentException("Argument \"orderType\" of type integer does not support null values")
                }
            } else {
                __orderType = 0
            }
            val __filterType : Int?
            if (savedStateHandle.contains("filterType")) {
                __filterType = savedStateHandle["filterType"]
                if (__filterType == null) {
                    throw IllegalArgumentException("Argument \"filterType\" of type integer does not support null values")
                }
            } else {
                __filterType = 0
            }
            return CouponFilterFragmentArgs(__orderType, __filterType)
        }
    }
}
