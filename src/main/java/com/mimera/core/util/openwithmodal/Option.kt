/*
 * A horizontal row that inflates its own icon and label and fills both from the OpenWithOption XML
 * attributes, so it can only be built from a layout that supplies an AttributeSet. Equal top and
 * bottom padding from the default margin and a selectable background give it a tappable look.
 */
package com.mimera.core.util.openwithmodal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.R
import com.mimera.core.databinding.OpenWithOptionLayoutBinding
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.setSelectableBackground

class Option(
    context: Context,
    attrs: AttributeSet,
): LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL

        val binding = OpenWithOptionLayoutBinding.inflate(layoutInflater, this)

        obtainStyledAttributes(attrs, R.styleable.OpenWithOption) {
            binding.optionLabel.text = getString(R.styleable.OpenWithOption_text)
            binding.icon.setImageDrawable(getDrawable(R.styleable.OpenWithOption_icon))
        }

        val margin = getDimensionAsPixels(R.dimen.margin_default)
        setPadding(0, margin, 0, margin)
        setSelectableBackground()
    }

}
