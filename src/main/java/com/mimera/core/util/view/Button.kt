/*
 * A MaterialButton that wraps its context in a button theme and paints its background according to
 * its enabled state. It uses the submitButton theme attribute when enabled and the buttonDisabled
 * colour resource when disabled, and it repaints on every setEnabled call. changeColor sets a
 * background tint list from a colour resource instead.
 */
package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.mimera.core.R
import com.mimera.core.extensions.getColorListFromResources
import com.mimera.core.extensions.getThemeColor

class Button : MaterialButton {

    companion object {
        /**
         * This is an attribute resolved against the theme, while DISABLED_COLOR is a plain colour
         * resource, so each is read in a different way.
         */
        val PRIMARY_COLOR = R.attr.submitButton
        val DISABLED_COLOR = R.color.buttonDisabled
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        ContextThemeWrapper(
            context,
            R.style.Widget_AppTheme_Button
        ), attrs, 0
    ) {
        initialize()
    }

    constructor(context: Context?) : super(
        ContextThemeWrapper(
            context,
            R.style.Widget_AppTheme_Button
        ), null, 0
    ) {
        initialize()
    }

    /**
     * themeRes replaces the default button style in the wrapping context; the small flag is not
     * read.
     */
    constructor(context: Context?, @StyleRes themeRes: Int, small: Boolean) : super(
        ContextThemeWrapper(
            context,
            themeRes
        ), null, 0
    ) {
        initialize()
    }

    private fun initialize() {
        changeBackgroundColor()
    }

    /**
     * The colour is chosen from isEnabled at the time of the call, so it has to run again whenever
     * that state changes.
     */
    private fun changeBackgroundColor() {
        setBackgroundColor(
            when (isEnabled) {
                true -> context.getThemeColor(PRIMARY_COLOR)
                else -> ContextCompat.getColor(context, DISABLED_COLOR)
            }
        )
    }

    fun changeColor(@ColorRes resColor: Int) {
        backgroundTintList = context.getColorListFromResources(resColor)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // This runs after super so that isEnabled already reflects the new value.
        changeBackgroundColor()
    }
}
