/*
 * Holds the order and filter navigation arguments for the filtered coupons screen and converts
 * them to and from a Bundle or SavedStateHandle under the keys "order" and "filter".
 */
package com.mimera.unimarc.home.filteredCoupons.coupon

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CouponFilteredFragmentArgs(
	val order: Int = 0,
	val filter: Int = 0
) : NavArgs {
	/**
	 * Round-trips with fromBundle: for order 2 and filter 1, fromBundle(toBundle()) gives an equal
	 * instance.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("order", this.order)
		result.putInt("filter", this.filter)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("order", this.order)
		result.set("filter", this.filter)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CouponFilteredFragmentArgs {
			bundle.setClassLoader(CouponFilteredFragmentArgs::class.java.classLoader)
			val __order : Int
			// If a key is missing from either source, the value falls back to 0, which matches the
			// constructor defaults.
			if (bundle.containsKey("order")) {
				__order = bundle.getInt("order")
			} else {
				__order = 0
			}
			val __filter : Int
			if (bundle.containsKey("filter")) {
				__filter = bundle.getInt("filter")
			} else {
				__filter = 0
			}
			return CouponFilteredFragmentArgs(__order, __filter)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				CouponFilteredFragmentArgs {
			val __order : Int?
			if (savedStateHandle.contains("order")) {
				__order = savedStateHandle["order"]
				// A key that is present but holds null is rejected instead of being defaulted to
				// 0.
				if (__order == null) {
					throw IllegalArgumentException("Argument \"order\" of type integer does not support null values")
				}
			} else {
				__order = 0
			}
			val __filter : Int?
			if (savedStateHandle.contains("filter")) {
				__filter = savedStateHandle["filter"]
				if (__filter == null) {
					throw IllegalArgumentException("Argument \"filter\" of type integer does not support null values")
				}
			} else {
				__filter = 0
			}
			return CouponFilteredFragmentArgs(__order, __filter)
		}
	}
}
