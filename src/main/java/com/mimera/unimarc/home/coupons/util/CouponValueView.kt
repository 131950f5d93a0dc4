/*
 * Shows a coupon's value in one of two layouts. With deepening, it shows an exclusive value with
 * its chip, the regular value as an old value, and possibly a unit price. Without deepening, it
 * shows only the regular value. The view keeps no state besides the inflated binding, so callers
 * call setCouponValue again whenever the coupon changes.
 */
package com.mimera.unimarc.home.coupons.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.data.coupon.LineThroughLine
import com.mimera.unimarc.home.data.coupon.TechniqueType
import com.mimera.unimarc.home.databinding.CouponValueLayoutBinding

class CouponValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Inflating with this view as the root attaches the layout's children directly to this
     * LinearLayout.
     */
    private val binding = CouponValueLayoutBinding.inflate(layoutInflater, this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    fun setCouponValue(
        hasDeepening: Boolean,
        valueStr: String,
        technique: TechniqueType,
        deepeningValueStr: String?,
        deepeningTechnique: TechniqueType?,
        unitPrice: String?,
        lineThroughLines: List<LineThroughLine>
    ) {
        with(binding) {
            // The chip and the exclusive value are shown only with deepening and hidden in the
            // else branch.
            exclusiveChip.toggleVisibility(hasDeepening)
            exclusiveCouponValue.toggleVisibility(hasDeepening)
            if (hasDeepening) {
                // The deepening value and technique are force-unwrapped inside executeSafely,
                // while the old value and unit price are set outside it.
                executeSafely {
                    exclusiveCouponValue.setCouponValue(
                        deepeningValueStr!!,
                        deepeningTechnique!!,
                        lineThroughLines.contains(LineThroughLine.Title)
                    )
                }
                couponValue.setCouponOldValue(
                    valueStr,
                    lineThroughLines.contains(LineThroughLine.Subtitle)
                )
                // A null unitPrice leaves couponUnitPrice's visibility unchanged, while a blank
                // one hides it.
                unitPrice?.let {
                    this.couponUnitPrice.apply {
                        toggleVisibility(it.isNotBlank())
                        setTextUnitPrice(it, lineThroughLines.contains(LineThroughLine.Lead))
                    }
                }
            } else {
                couponValue.setCouponValue(valueStr, technique)
                this.couponUnitPrice.toggleVisibility(false)
            }
        }
    }
}
