/*
 * Base for coupon holders: bind receives the coupon, its CouponState and a Listener. The
 * Listener's callbacks take no arguments because the adapter builds one per row with the coupon
 * captured.
 */
package com.mimera.unimarc.home.home.adapter.bigcoupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.data.coupon.Coupon

abstract class BaseViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: Coupon, couponState: BigCouponAdapter.CouponState, listener: Listener)

    interface Listener {
        fun onActivateClicked()
        fun onLegalClicked()
        fun onSeeDetailsClicked()
        fun onSeeMoreClicked()
    }
}
