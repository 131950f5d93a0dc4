/*
 * Holds one CouponsRecommendationView and rebinds it for each coupon. Every bind replaces the
 * view's click callback, so a tap always calls the Listener passed to the most recent bind.
 */
package com.mimera.unimarc.home.coupondetails.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.databinding.CouponsRecommendationViewLayoutBinding

internal class CouponsRecommendationViewHolder(itemView: CouponsRecommendationViewLayoutBinding) :
    RecyclerView.ViewHolder(itemView.root) {

    private val couponView: CouponsRecommendationView = itemView.couponView

    interface Listener {
        fun onCouponClicked()
    }

    fun bind(coupon: Coupon, listener: Listener) {
        couponView.setCoupon(coupon)
        couponView.couponClickListener = {
            listener.onCouponClicked()
        }
    }
}
