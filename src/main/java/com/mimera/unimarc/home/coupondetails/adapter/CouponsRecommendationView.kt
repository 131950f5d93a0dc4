/*
 * A card that shows one coupon's icon, value and description and forwards taps to a settable
 * callback. The init block styles the card and installs the click handler once: full width, wrap
 * height, no elevation, and corner radius, stroke and padding taken from dimension resources.
 * setCoupon can then be called again and again to rebind content without touching that style or
 * handler.
 */
package com.mimera.unimarc.home.coupondetails.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import cl.reign.smu.sso.extensions.getColor
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.coupons.util.setImage
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.depthTechnique
import com.mimera.unimarc.home.data.coupon.depthTechniqueValues
import com.mimera.unimarc.home.data.coupon.technique
import com.mimera.unimarc.home.data.coupon.techniqueValues
import com.mimera.unimarc.home.databinding.OtherCouponsCarrouselItemLayoutBinding

internal class CouponsRecommendationView(context: Context?, attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {

    /**
     * Inflated with this card as the parent, so the layout's views become children of the card.
     */
    private val binding: OtherCouponsCarrouselItemLayoutBinding = OtherCouponsCarrouselItemLayoutBinding.inflate(
        layoutInflater,
        this
    )

    init {
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        isClickable = true
        isFocusable = true
        elevation = 0f
        radius = getDimensionAsPixels(R.dimen.margin_default).toFloat()
        strokeWidth = getDimensionAsPixels(R.dimen.border_width)
        setStrokeColor(ColorStateList.valueOf(getColor(R.color.detailsButtonBackgroundColor)))
        val padding = getDimensionAsPixels(R.dimen.margin_default)
        setContentPadding(
            padding,
            padding,
            padding,
            padding
        )
        // The lambda reads couponClickListener at click time, so a callback assigned after
        // construction is still used. While it is null, a tap does nothing.
        setOnClickListener {
            couponClickListener?.invoke()
        }
    }

    var couponClickListener: (() -> Unit)? = null

    fun setCoupon(coupon: Coupon) {
        // techniqueInfo.string is read with no null check, while depthInfo may be null. That is
        // why the deepening string is passed through a safe call.
        val techniqueInfo = coupon.techniqueValues
        val depthInfo = coupon.depthTechniqueValues
        binding.run {
            couponImage.setImage(coupon.icon)
            couponValue.setCouponValue(
                hasDeepening = coupon.hasDeepening,
                valueStr = techniqueInfo.string,
                technique = coupon.techniqueId,
                deepeningValueStr = depthInfo?.string,
                deepeningTechnique = coupon.depthTechniqueId,
                unitPrice = coupon.unitPrice,
                lineThroughLines = coupon.lineThrough
            )
            description.text = coupon.description
        }
    }
}
