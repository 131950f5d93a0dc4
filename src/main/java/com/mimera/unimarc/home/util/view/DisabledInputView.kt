/*
 * Read-only row of a label and a value. The label text comes from the userKey attribute of the
 * MyInfoFragment styleable, the value is set in code, and an optional info icon can be shown or
 * cleared.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.mimera.core.extensions.changeColor
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.DisabledInputLayoutBinding

class DisabledInputView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding = DisabledInputLayoutBinding.inflate(layoutInflater, this)

    init {
        obtainStyledAttributes(attrs, R.styleable.MyInfoFragment) {
            val text = getText(R.styleable.MyInfoFragment_userKey)
            binding.userKey.text = text
        }
    }

    fun setText(userValue: String) {
        binding.userValue.text = userValue
    }

    fun setTextColorDisabled() {
        binding.userValue.setTextColor(getColorFromResources(R.color.disabledGray))
    }

    /**
     * color is a color resource id passed to changeColor. The click listener is set even when cb
     * is null, and in that case a tap does nothing.
     */
    fun showInfoIcon(cb: (() -> Unit)? = null, color: Int = R.color.infoColor) {
        binding.icon.apply {
            setImageResource(R.drawable.ic_info)
            changeColor(color)
            setOnClickListener {
                cb?.invoke()
            }
        }
    }

    /**
     * Clearing both the drawable and the listener undoes showInfoIcon.
     */
    fun hideIcon() {
        binding.icon.setImageDrawable(null)
        binding.icon.setOnClickListener(null)
    }
}
