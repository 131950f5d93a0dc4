/*
 * Shows a fixed microcopy text and an optional banner image as a row in the coupon list. bind
 * ignores the coupon, state and listener it receives and uses only the text and banner given at
 * construction. The banner view is visible only for a non-empty URL, and an image load is started
 * for any non-null URL.
 */
package com.mimera.unimarc.home.coupons.adapter

import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.databinding.MicrocopyLayoutBinding
import com.mimera.unimarc.home.home.adapter.bigcoupon.BaseViewHolder
import com.mimera.unimarc.home.home.adapter.bigcoupon.BigCouponAdapter

class MicrocopyViewHolder(
    private val binding: MicrocopyLayoutBinding,
    private val microcopy: String,
    private val banner: String?
) : BaseViewHolder(binding.root) {

    override fun bind(
        item: Coupon,
        couponState: BigCouponAdapter.CouponState,
        listener: BaseViewHolder.Listener,
    ) {
        binding.microcopyText.text = microcopy
        binding.banner.toggleVisibility(!banner.isNullOrEmpty())
        banner?.let {
            binding.banner.loadImage(it)
        }
    }
}
