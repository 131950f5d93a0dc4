/*
 * Lets ListAdapter match coupons by mongoId and skip rebinding a row unless its activation, use
 * count, expiry, legal text or activation-confirm flag changed. Fields such as description or icon
 * are not compared.
 */
package com.mimera.unimarc.home.home.adapter.coupon

import androidx.recyclerview.widget.DiffUtil
import com.mimera.unimarc.home.data.coupon.Coupon

/**
 * DiffUtil for coupons.
 */
internal object CouponDiff : DiffUtil.ItemCallback<Coupon>() {
    override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem.mongoId == newItem.mongoId
    }

    override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem.activated == newItem.activated &&
            oldItem.mongoId == newItem.mongoId &&
            oldItem.countUsed == newItem.countUsed &&
            oldItem.expDate == newItem.expDate &&
            oldItem.legal == newItem.legal &&
            oldItem.requestActivateConfirm == newItem.requestActivateConfirm
    }
}
