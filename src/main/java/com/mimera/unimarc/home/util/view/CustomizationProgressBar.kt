package com.mimera.unimarc.home.util.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.mimera.core.extensions.getColorFromResources
import com.mimera.unimarc.home.R

/**
 * Horizontal bar for the user's customization level (0 to 100), filled with an animation.
 */
class CustomizationProgressBar(context: Context?, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    init {
        max = MAX_LEVEL
        isIndeterminate = false
    }

    /**
     * Light colours, for the bar on a dark or coloured toolbar.
     */
    fun enableSecondaryTheme() {
        progressTintList = ColorStateList.valueOf(getColorFromResources(R.color.white))
        progressBackgroundTintList = ColorStateList.valueOf(getColorFromResources(R.color.gray_300))
    }

    /**
     * Animates from the current progress to level, clamped to 0..100.
     */
    fun setProgressWithAnimation(level: Int) {
        ObjectAnimator.ofInt(this, "progress", progress, level.coerceIn(0, MAX_LEVEL)).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
        }.start()
    }

    companion object {
        private const val MAX_LEVEL = 100
        private const val ANIMATION_DURATION = 800L
    }
}
