/*
 * Lets DiffUtil treat two coupons as the same item when their mongoId matches. They count as
 * unchanged only when activation, use count, expiry, legal text and the activation-confirm flag
 * all match.
 */
package com.mimera.unimarc.home.home.adapter.bigcoupon

import androidx.recyclerview.widget.DiffUtil
import com.mimera.unimarc.home.data.coupon.Coupon

/**
 * Coupon ItemCallback class [DiffUtil.ItemCallback]
 */
object CouponDiff : DiffUtil.ItemCallback<Coupon>() {
    override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem.mongoId == newItem.mongoId
    }

    /**
     * A change in other fields, such as description or icon, does not cause a rebind.
     */
    override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem.activated == newItem.activated &&
            oldItem.mongoId == newItem.mongoId &&
            oldItem.countUsed == newItem.countUsed &&
            oldItem.expDate == newItem.expDate &&
            oldItem.legal == newItem.legal &&
            oldItem.requestActivateConfirm == newItem.requestActivateConfirm
    }
}
