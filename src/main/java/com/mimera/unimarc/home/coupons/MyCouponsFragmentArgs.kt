/*
 * Carries the three optional string navigation arguments of the coupons screen and converts them
 * to and from a Bundle or a SavedStateHandle. Writing always stores all three keys, nulls
 * included, while reading treats a missing key like a stored null, so any combination of values
 * round-trips to an equal object.
 */
package com.mimera.unimarc.home.coupons

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MyCouponsFragmentArgs(
  public val offerIds: String? = null,
  public val typeOffer: String? = null,
  public val params: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("offerIds", this.offerIds)
    result.putString("typeOffer", this.typeOffer)
    result.putString("params", this.params)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("offerIds", this.offerIds)
    result.set("typeOffer", this.typeOffer)
    result.set("params", this.params)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyCouponsFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its contents with this
      // app's classes.
      bundle.classLoader = MyCouponsFragmentArgs::class.java.classLoader
      // Each field falls back to null when its key is absent, and getString on a present key may
      // still return null.
      val __offerIds : String?
      if (bundle.containsKey("offerIds")) {
        __offerIds = bundle.getString("offerIds")
      } else {
        __offerIds = null
      }
      val __typeOffer : String?
      if (bundle.containsKey("typeOffer")) {
        __typeOffer = bundle.getString("typeOffer")
      } else {
        __typeOffer = null
      }
      val __params : String?
      if (bundle.containsKey("params")) {
        __params = bundle.getString("params")
      } else {
        __params = null
      }
      return MyCouponsFragmentArgs(__offerIds, __typeOffer, __params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyCouponsFragmentArgs {
      val __offerIds : String?
      if (savedStateHandle.contains("offerIds")) {
        __offerIds = savedStateHandle["offerIds"]
      } else {
        __offerIds = null
      }
      val __typeOffer : String?
      if (savedStateHandle.contains("typeOffer")) {
        __typeOffer = savedStateHandle["typeOffer"]
      } else {
        __typeOffer = null
      }
      val __params : String?
      if (savedStateHandle.contains("params")) {
        __params = savedStateHandle["params"]
      } else {
        __params = null
      }
      return MyCouponsFragmentArgs(__offerIds, __typeOffer, __params)
    }
  }
}
