/*
 * Lists recommended coupons, using CouponDiff for list updates. A row click becomes a call to the
 * constructor's callback with that row's Coupon. Each row is a CouponsRecommendationViewHolder
 * wrapping a CouponsRecommendationView.
 */
package com.mimera.unimarc.home.coupondetails.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.databinding.CouponsRecommendationViewLayoutBinding
import com.mimera.unimarc.home.home.adapter.bigcoupon.CouponDiff

internal class CouponsRecommendationAdapter(
    private val couponClickListener: (Coupon) -> Unit
) : ListAdapter<Coupon, CouponsRecommendationViewHolder>(CouponDiff) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponsRecommendationViewHolder =
        CouponsRecommendationViewHolder(
            itemView = CouponsRecommendationViewLayoutBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CouponsRecommendationViewHolder, position: Int) {
        val coupon = getItem(position)
        holder.bind(
            coupon = coupon,
            listener = object : CouponsRecommendationViewHolder.Listener {
                override fun onCouponClicked() {
                    couponClickListener(coupon)
                }
            }
        )
    }
}
