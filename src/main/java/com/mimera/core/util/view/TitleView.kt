/*
 * A vertical layout holding the inflated title layout, whose titleTv shows the android:text
 * attribute or a string resource set later.
 */
package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.databinding.TitleLayoutBinding
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes

class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: TitleLayoutBinding = TitleLayoutBinding.inflate(layoutInflater, this)

    init {
        orientation = VERTICAL

        obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)) {
            // Index 0 is android.R.attr.text, the only attribute requested.
            val text = getText(0)
            binding.titleTv.text = text
        }
    }

    /**
     * value is a string resource id.
     */
    fun setText(value: Int) {
        binding.titleTv.setText(value)
    }
}
