/*
 * An outlined Material button with zero top and bottom insets, a fixed text size and corner
 * radius, and two color schemes chosen by setButtonType. It starts in the activatable scheme.
 */
package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.mimera.core.R
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDimensionFromResource
import com.mimera.core.extensions.getThemeColor

class SecondaryOutlinedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs, R.attr.materialButtonOutlinedStyle){

    init {
        // Zero insets make the drawn background fill the button's full height.
        insetTop = 0
        insetBottom = 0
        textSize = getDimensionFromResource(R.dimen.text_input)
        cornerRadius = getDimensionAsPixels(R.dimen.margin_small)
        setButtonType(canBeActivated = true)
    }

    fun setButtonType(canBeActivated: Boolean) {
        when (canBeActivated) {
            true -> {
                setStrokeColorResource(R.color.secondary_outlined_button_stroke)
                setRippleColorResource(R.color.secondary_outlined_button_ripple)
                // The activatable scheme takes its text color from a theme attribute, so it
                // follows the current theme, while the other branch uses a fixed color resource.
                setTextColor(context.getThemeColor(R.attr.activateCoupon))
            }
            false -> {
                setStrokeColorResource(R.color.secondary_unimarc_outlined_button_stroke)
                setRippleColorResource(R.color.secondary_unimarc_outlined_button_ripple)
                setTextColor(getColorFromResources(R.color.unimarcPrimary))
            }
        }
    }
}
