/*
 * Builds the navigation action from the coupons screen to the coupon filter screen, which passes
 * an order type and a filter type as Int arguments that both default to 0.
 */
package com.mimera.unimarc.home.coupons

import android.os.Bundle

import androidx.navigation.NavDirections

import com.mimera.unimarc.home.R

/**
 * With the constructor private, the companion factory is the only entry point, and it returns the
 * private action class as NavDirections.
 */
public class MyCouponsFragmentDirections private constructor() {
  private data class ActionCouponsFragmentToCouponFilterFragment(
    public val orderType: Int = 0,
    public val filterType: Int = 0,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_couponsFragment_to_couponFilterFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("orderType", this.orderType)
        result.putInt("filterType", this.filterType)
        return result
      }
  }

  public companion object {
    public fun actionCouponsFragmentToCouponFilterFragment(orderType: Int = 0, filterType: Int =
        0): NavDirections = ActionCouponsFragmentToCouponFilterFragment(orderType, filterType)
  }
}
