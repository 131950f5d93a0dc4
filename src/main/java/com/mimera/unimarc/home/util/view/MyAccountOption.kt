/*
 * An account menu row whose title and icon come from XML attributes. Its subtitle is only revealed
 * once setSubtitle is called.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.res.getResourceIdOrThrow
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.MyAccountOptionBinding

class MyAccountOption(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Passing true attaches the inflated layout directly to this row as its children.
     */
    private val binding = MyAccountOptionBinding.inflate(layoutInflater, this, true)

    init {
        obtainStyledAttributes(attrs, R.styleable.MyAccountOption) {
            binding.text.text = getText(R.styleable.MyAccountOption_title)
            // Inflation throws if the icon attribute is missing, so every use in XML must set it.
            binding.icon.setImageResource(getResourceIdOrThrow(R.styleable.MyAccountOption_icon))
        }
    }

    fun setSubtitle(text: String) {
        binding.subtitle.text = text
        binding.subtitle.toggleVisibility(true)
    }
}
