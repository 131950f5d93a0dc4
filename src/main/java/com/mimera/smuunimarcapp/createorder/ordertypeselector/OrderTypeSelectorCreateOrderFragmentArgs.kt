/*
 * Holds the single optional couponParams navigation argument for the create-order selector
 * fragment and converts it to and from a Bundle or a SavedStateHandle under the key
 * "couponParams".
 */
package com.mimera.smuunimarcapp.createorder.ordertypeselector

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderTypeSelectorCreateOrderFragmentArgs(
    val couponParams: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when the value is null.
        result.putString("couponParams", this.couponParams)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("couponParams", this.couponParams)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderTypeSelectorCreateOrderFragmentArgs {
            bundle.setClassLoader(OrderTypeSelectorCreateOrderFragmentArgs::class.java.classLoader)
            // A missing key gives null: a Bundle without couponParams yields Args(null), and one
            // holding "abc" yields Args("abc").
            val __couponParams : String?
            if (bundle.containsKey("couponParams")) {
                __couponParams = bundle.getString("couponParams")
            } else {
                __couponParams = null
            }
            return OrderTypeSelectorCreateOrderFragmentArgs(__couponParams)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderTypeSelectorCreateOrderFragmentArgs {
            val __couponParams : String?
            if (savedStateHandle.contains("couponParams")) {
                __couponParams = savedStateHandle["couponParams"]
            } else {
                __couponParams = null
            }
            return OrderTypeSelectorCreateOrderFragmentArgs(__couponParams)
        }
    }
}
