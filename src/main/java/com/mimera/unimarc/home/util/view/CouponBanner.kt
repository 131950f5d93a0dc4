/*
 * Horizontal banner view that shows a formatted coupon label over a background drawable loaded
 * from resources. setText passes the value through the coupon_flag string format, so getText
 * returns the formatted label rather than the value passed in.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.CouponBannerLayoutBinding

class CouponBanner(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = CouponBannerLayoutBinding.inflate(layoutInflater, this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = getDrawableFromResources(R.drawable.exclusive_flag_background)
    }

    fun setText(value: String) {
        binding.exclusiveFlagText.text = context.getString(R.string.coupon_flag, value)
    }

    fun getText() = binding.exclusiveFlagText.text.toString()

    fun setTextColor(value: Int) {
        binding.exclusiveFlagText.setTextColor(value)
    }

    /**
     * Tints only when the background is a GradientDrawable; for any other background the call does
     * nothing.
     */
    fun setColor(value: Int) {
        if (background is GradientDrawable) {
            (background as GradientDrawable).setColor(value)
        }
    }

    fun getColor() = 1

    fun getTextColor() = 1
}
