package com.mimera.unimarc.home.coupondetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R

/**
 * The constructor is private, so the companion factory is the only entry point.
 */
class CouponDetailsFragmentDirections private constructor() {
  private data class ActionCouponDetailsFragmentToCouponProductsFragment(
    val couponId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_couponDetailsFragment_to_couponProductsFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("couponId", this.couponId)
        return result
      }
  }

  companion object {
    /**
     * Returns NavDirections so the data class can stay private.
     */
    fun actionCouponDetailsFragmentToCouponProductsFragment(couponId: String): NavDirections =
        ActionCouponDetailsFragmentToCouponProductsFragment(couponId)
  }
}
