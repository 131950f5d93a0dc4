/*
 * Lays out a centred horizontal row of round dot views, with the dot at the current position in
 * the selected colour and the rest in the disabled colour. Subclasses call createIndicators to
 * rebuild the row and internalPageSelected to move the highlight. lastPosition links these two
 * calls by recording which dot is highlighted. The dot width and both colours are open properties
 * that subclasses can override.
 */
package com.mimera.core.util.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.mimera.core.R
import com.mimera.core.extensions.getColorFromResources

open class BaseCircleIndicator(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Applied as raw pixels on both sides of each dot through its layout params.
     */
    private var indicatorMargin = 8
    /**
     * The dot diameter in dp, converted to pixels by indicatorSize.
     */
    protected open var width = DEFAULT_INDICATOR_WIDTH

    @ColorRes
    protected open var indicatorColor: Int = R.color.indicatorColor

    @ColorRes
    protected open var indicatorDisableColor: Int = R.color.indicatorDisableColor

    /**
     * A value of -1 means that no dot is highlighted yet.
     */
    protected var lastPosition = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Adds 0.5 before truncating so the result rounds; 10 dp at density 2.75 gives 27.5 + 0.5 = 28
     * px.
     */
    private val indicatorSize: Int
        get() = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            width,
            resources.displayMetrics
        ) + 0.5f).toInt()

    /**
     * Each read builds a new drawable, so no two dots share a background instance.
     */
    private val indicatorDrawable: Drawable
        get() = createIndicatorDrawable()

    private val indicatorUDrawable: Drawable
        get() = createIndicatorDrawable(indicatorDisableColor)

    private fun createIndicatorDrawable(@ColorRes colorRes: Int = indicatorColor): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(getColorFromResources(colorRes))
        return drawable
    }

    /**
     * A count of 0 leaves the row empty, and a currentPosition outside 0 until count highlights
     * nothing. lastPosition is not updated here.
     */
    protected fun createIndicators(count: Int, currentPosition: Int) {
        removeAllViews()
        for (i in 0 until count) {
            addIndicator(if (i == currentPosition) indicatorDrawable else indicatorUDrawable)
        }
    }

    private fun addIndicator(drawable: Drawable) {
        val indicator = View(context)
        indicator.background = drawable
        addView(indicator, indicatorSize, indicatorSize)
        val layoutParams = indicator.layoutParams as LayoutParams
        layoutParams.leftMargin = indicatorMargin
        layoutParams.rightMargin = indicatorMargin
    }

    protected fun internalPageSelected(position: Int) {
        // getChildAt returns null for out-of-range indexes, so a stale or negative lastPosition is
        // skipped.
        val currentIndicator = getChildAt(lastPosition)
        if (lastPosition >= 0 && currentIndicator != null) {
            currentIndicator.background = indicatorUDrawable
        }

        val selectedIndicator = getChildAt(position)
        if (selectedIndicator != null) {
            selectedIndicator.background = indicatorDrawable
        }

        // This is recorded even when no child exists at that position.
        lastPosition = position
    }

    companion object {
        private const val DEFAULT_INDICATOR_WIDTH = 10f
    }
}
