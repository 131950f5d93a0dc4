/*
 * Builds the navigation action from the coupon filter screen to the filtered coupons screen. The
 * companion factory returns a private NavDirections that puts the two values under the keys order
 * and filter, which differ from the orderType and filterType names this screen receives.
 */
package com.mimera.unimarc.home.filter.coupon

import android.os.Bundle

import androidx.navigation.NavDirections

import com.mimera.unimarc.home.R

class CouponFilterFragmentDirections private constructor() {
    private data class ActionCouponFilterFragmentToMyCouponsFilteredFragment(
        val order: Int = 0,
        val filter: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_couponFilterFragment_to_myCouponsFilteredFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("order", this.order)
            result.putInt("filter", this.filter)
            return result
        }
    }

    companion object {
        fun actionCouponFilterFragmentToMyCouponsFilteredFragment(
            order: Int = 0,
            filter: Int = 0
        ): NavDirections =
            ActionCouponFilterFragmentToMyCouponsFilteredFragment(order, filter)
    }
}
