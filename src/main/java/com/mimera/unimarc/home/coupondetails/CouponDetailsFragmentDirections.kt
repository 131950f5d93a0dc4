/*
 * Builds the navigation action from coupon details to the coupon products screen. It packs
 * couponId into a Bundle under "couponId", the same key that CouponDetailsFragmentArgs uses.
 * Because both the action class and the constructor are private, the companion factory is the only
 * way to create the action.
 */
package com.mimera.unimarc.home.coupondetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R

class CouponDetailsFragmentDirections private constructor() {
  private data class ActionCouponDetailsFragmentToCouponProductsFragment(
    val couponId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_couponDetailsFragment_to_couponProductsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("couponId", this.couponId)
        return result
      }
  }

  companion object {
    fun actionCouponDetailsFragmentToCouponProductsFragment(couponId: String): NavDirections =
        ActionCouponDetailsFragmentToCouponProductsFragment(couponId)
  }
}
