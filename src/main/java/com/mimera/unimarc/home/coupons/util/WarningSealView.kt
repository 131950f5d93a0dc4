/*
 * Builds a fixed warning seal entirely in code: a background drawable, horizontal and vertical
 * padding, an icon, then a text label. Nothing can be changed after construction, since there are
 * no public members. The icon and label are created by private factories and added in init.
 */
package com.mimera.unimarc.home.coupons.util

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.setFontFamily
import com.mimera.unimarc.home.R

class WarningSealView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    init {
        background = getDrawableFromResources(R.drawable.warning_seal_background)
        orientation = HORIZONTAL
        // The nested lookups put the horizontal value on the left and right, and the vertical
        // value on the top and bottom.
        getDimensionAsPixels(R.dimen.warning_seal_padding_horizontal).also { horizontal ->
            getDimensionAsPixels(R.dimen.warning_seal_padding_vertical).also { vertical ->
                setPadding(horizontal, vertical, horizontal, vertical)
            }
        }
        // The order of addView places the icon to the left of the label.
        addView(createImageView())
        addView(createTextView())
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            // A width of zero with weight 1 makes the label fill whatever width the icon leaves.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F)
            setTextColor(this@WarningSealView.getColorFromResources(R.color.colorPrimary))
            // Only the font step is wrapped in executeSafely. Color, size and text are set
            // directly.
            executeSafely { setFontFamily(R.font.primary) }
            // The textSize setter takes scaled pixels, so this follows the user's font scale.
            textSize = 14F
            text = context.getString(R.string.warning_seal)
            // Left padding only, to separate the label from the icon.
            setPadding(this@WarningSealView.getDimensionAsPixels(R.dimen.margin_default), 0, 0, 0)
        }
    }

    private fun createImageView(): ImageView {
        return ImageView(context).apply {
            setImageResource(R.drawable.ic_logo_ms)
        }
    }
}
