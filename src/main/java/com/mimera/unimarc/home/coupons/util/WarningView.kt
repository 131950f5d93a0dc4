/*
 * Padded horizontal box holding one text view with no text. setDate later fills it with the
 * general legal string, finding it through the id given at creation.
 */
package com.mimera.unimarc.home.coupons.util

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.setFontFamily
import com.mimera.unimarc.home.R

class WarningView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    init {
        // The background comes from a color resource passed through the drawable lookup.
        background = getDrawableFromResources(R.color.card_list_background)
        orientation = HORIZONTAL
        getDimensionAsPixels(R.dimen.margin_default).also {
            setPadding(it, it, it, it)
        }
        addView(createTextView())
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F)
            setTextColor(this@WarningView.getColorFromResources(R.color.offBlack))
            setFontFamily(R.font.primary)
            // getDimension returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
            // second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.warning_text_size))
            // This id is what setDate uses to find the label again.
            id = R.id.mainTitle
        }
    }

    /**
     * Writes the coupon_general_legal string into the label; it sets no date value.
     */
    fun setDate() {
        findViewById<TextView>(R.id.mainTitle).text = context.getString(R.string.coupon_general_legal)
    }
}
