/*
 * Shows a warning row: bind ignores the coupon, state and listener, and only tells the warning
 * view to set its date.
 */
package com.mimera.unimarc.home.home.adapter.bigcoupon

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.databinding.ItemWarningsLayoutBinding

/**
 * View holder for the warning item
 */
internal class WarningViewHolder(private val binding: ItemWarningsLayoutBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: Coupon, couponState: BigCouponAdapter.CouponState, listener: BaseViewHolder.Listener) {
        binding.warning.setDate()
    }
}
