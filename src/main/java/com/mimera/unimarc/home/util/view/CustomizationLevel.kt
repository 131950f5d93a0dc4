/*
 * Horizontal row holding a progress bar that shows a level with animation. The bar can be styled
 * through the secondaryTheme attribute.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.CustomizationLevelLayoutBinding

class CustomizationLevel(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = CustomizationLevelLayoutBinding.inflate(layoutInflater, this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        obtainStyledAttributes(attrs, R.styleable.CustomizationLevel) {
            // The attribute defaults to false, so the secondary theme applies only when the layout
            // sets it to true.
            if (getBoolean(R.styleable.CustomizationLevel_secondaryTheme, false)) {
                binding.progressBar.enableSecondaryTheme()
            }
        }
    }

    fun setLevel(level: Int) {
        binding.progressBar.setProgressWithAnimation(level)
    }

    /**
     * Clicks are routed to the progress bar rather than to this layout, so only taps on the bar
     * reach the listener.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.progressBar.setOnClickListener(l)
    }
}
