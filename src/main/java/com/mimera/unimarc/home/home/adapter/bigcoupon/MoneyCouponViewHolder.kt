/*
 * Shows cash-discount coupons in a CouponCashView found by id under any ViewBinding root. bind
 * fills the view only when the coupon's technique values are a CashDiscount. For any other
 * technique it leaves the view's state and activate listener as the previous bind left them.
 */
package com.mimera.unimarc.home.home.adapter.bigcoupon

import androidx.viewbinding.ViewBinding
import com.mimera.core.data.entity.isPreApproved
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.getTechniqueValues
import com.mimera.unimarc.home.data.coupon.isUnicard
import com.mimera.unimarc.home.data.coupon.isUsed
import com.mimera.unimarc.home.data.coupon.technique.CashDiscount
import com.mimera.unimarc.home.home.util.couponcashview.CouponCashView
import com.mimera.unimarc.home.home.util.couponcashview.UnicardOptions
import com.mimera.unimarc.home.home.util.couponcashview.ViewState
import java.util.Date

/**
 * CashDiscount view holder.
 */
internal class MoneyCouponViewHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
    /**
     * Looked up by id because the binding comes in as a plain ViewBinding, so the inflated layout
     * must contain a CouponCashView with the id coupon.
     */
    private val coupon: CouponCashView = binding.root.findViewById(R.id.coupon)

    override fun bind(item: Coupon, couponState: BigCouponAdapter.CouponState, listener: BaseViewHolder.Listener) {
        item.getTechniqueValues().let {
            if (it is CashDiscount) {
                coupon.setState(ViewState(
                    discount = it.value,
                    amount = it.minValue,
                    expirationDate = Date(item.expDate),
                    used = item.isUsed(),
                    requestActivateConfirm = item.requestActivateConfirm,
                    activated = item.activated,
                    unicard = UnicardOptions(
                        isUnicard = item.isUnicard(),
                        isPreApproved = item.unicardOptions.isPreApproved(),
                        url = item.unicardOptions?.url
                    ),
                    image = item.icon
                ))
                // The adapter's listener goes straight to the view here, without a forwarding
                // object like the one in the big coupon holder.
                coupon.activateListener = listener
            }
        }
    }
}
