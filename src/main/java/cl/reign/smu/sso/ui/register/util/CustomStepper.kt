/*
 * Draws a horizontal row of step markers, with one circle per step and a bar between consecutive
 * circles. The row is rebuilt from scratch each time totalSteps or currentStep is assigned. Steps
 * before the current one use the accent color, the current one is a darker, double-size circle
 * with an accent ring, and later steps are gray. currentStep is set zero-based from outside but
 * stored one-based, because generate compares it against loop indices that start at 1.
 */
package cl.reign.smu.sso.ui.register.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.core.graphics.ColorUtils
import cl.reign.smu.sso.R
import cl.reign.smu.sso.extensions.getAttr
import cl.reign.smu.sso.extensions.getColor
import cl.reign.smu.sso.extensions.getDimensionPixelSize

class CustomStepper : LinearLayout {

    constructor(context: Context) : super(context)

    /**
     * totalSteps is still 0 at this point, so this call adds no views; markers appear only once
     * the setters run.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        generate()
    }

    var totalSteps = 0
        set(value) {
            field = value
            generate()
        }

    var currentStep = 0
        set(value) {
            // Stores value plus one, so setting 0 makes index 1 the current step.
            field = value + 1
            generate()
        }

    private val marginBar = getDimensionPixelSize(R.dimen.sso_warning_stroke_width)

    private val selectedColor by lazy { getColor(getAttr(R.attr.buttonBgColor)) }

    /**
     * Blends the accent color 20% toward black to give the fill of the current circle.
     */
    private val selectedColorDark by lazy { ColorUtils.blendARGB(selectedColor, Color.BLACK, RATIO) }

    private val defaultColor by lazy { getColor(R.color.gray_300) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun generate() {
        removeAllViews()

        // With totalSteps 3 and currentStep set to 0 (stored as 1), index 1 gives the current
        // circle and a gray bar, index 2 a gray circle and bar, and index 3 a gray circle with no
        // bar; set to 2 (stored as 3), indexes 1 and 2 get accent circles and bars and index 3 the
        // current circle.
        for (index in 1..totalSteps) {
            if (index < currentStep) {
                addView(getCircle(selected = true))
                addView(getBar(true))
            } else if (index == currentStep && currentStep < totalSteps) {
                addView(getCircle(true, true))
                addView(getBar())
            } else if (index == totalSteps && currentStep < totalSteps) {
                addView(getCircle())
            } else if (index == totalSteps && currentStep == totalSteps) {
                addView(getCircle(true, true))
            } else {
                addView(getCircle())
                addView(getBar())
            }
        }
    }

    private fun getCircle(isCurrent: Boolean = false, selected: Boolean = false): View {
        val drawable = GradientDrawable()

        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(
            when {
                isCurrent -> selectedColorDark
                selected -> selectedColor
                else -> defaultColor
            }
        )
        with(getPx(R.dimen.sso_step_circle_size)) {
            drawable.setSize(this, this)
        }

        // The ring uses the plain accent color around the darker fill.
        if (isCurrent) {
            drawable.setStroke(
                getPx(R.dimen.sso_step_circle_stroke),
                selectedColor
            )
        }

        return getElement(drawable, isCurrent)
    }

    private fun getBar(isSelected: Boolean = false): View {
        val drawable = GradientDrawable()

        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(if (isSelected) selectedColor else defaultColor)
        drawable.setSize(
            getPx(R.dimen.sso_step_bar_width),
            getPx(R.dimen.sso_step_bar_height)
        )

        return getElement(drawable).apply {
            // The cast holds because getElement gives every element LinearLayout.LayoutParams; the
            // bar only gets horizontal spacing.
            layoutParams = (layoutParams as LayoutParams).apply {
                setMargins(
                    marginBar,
                    DEFAULT_MARGIN,
                    marginBar,
                    DEFAULT_MARGIN
                )
            }
        }
    }

    @Dimension
    private fun getPx(@DimenRes id: Int) = getDimensionPixelSize(id)

    @Suppress("MagicNumber")
    private fun getElement(
        drawable: Drawable, isCurrent: Boolean = false,
    ) = View(context).apply {
        background = drawable
        // The current circle's view is twice the drawable's intrinsic size and its background
        // stretches to fill it, so a 10 px circle becomes 20 px.
        layoutParams = LayoutParams(
            drawable.intrinsicWidth * if (isCurrent) 2 else 1,
            drawable.intrinsicHeight * if (isCurrent) 2 else 1
        )
    }

    companion object {
        private const val DEFAULT_MARGIN = 0
        private const val RATIO = 0.2f
    }
}
