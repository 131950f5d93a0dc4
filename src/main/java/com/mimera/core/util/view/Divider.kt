package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.mimera.core.R
import com.mimera.core.extensions.getDimensionFromResource
import com.mimera.core.extensions.getDrawableFromResources

/**
 *  Custom component [View] divider Class:
 *      Creates a [Divider] instance with a height of `R.dimen.divider_height` and background color of `R.color.dividerColor`.
 *
 *
 * @param context: Android context [Context]: Requires the context in which the component will be displayed.
 * @param attrs: Android attribute sets [AttributeSet] optional that will specify the custom attributes configurations.
 */
class Divider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The height is always exactly divider_height, whatever layout_height or the parent asks for.
     * The width follows the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                        (getDimensionFromResource(R.dimen.divider_height)).toInt(),
                        View.MeasureSpec.EXACTLY
                )
        )
    }

    init {
        // A color resource is loaded as a drawable to fill the whole divider.
        background = getDrawableFromResources(R.color.dividerColor)
    }
}
