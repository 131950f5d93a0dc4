/*
 * Horizontal banner whose close button can be hidden through the showCloseButton XML attribute.
 * Close taps are forwarded to closeButtonClickListener through onClick. Layout params, orientation
 * and uniform padding are applied in init after the styled attributes are read.
 */
package com.mimera.unimarc.home.coupons.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.UnipayDiscountViewLayoutBinding

class UnicardDiscountView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {

    private val binding = UnipayDiscountViewLayoutBinding.inflate(layoutInflater, this)

    var closeButtonClickListener: (() -> Unit)? = null

    init {
        obtainStyledAttributes(attrs, R.styleable.UnicardDiscountView) {
            binding.closeButton.apply {
                // When the attribute is absent, the default of true keeps the close button
                // visible. The click listener is attached whether the button is shown or not.
                toggleVisibility(getBoolean(R.styleable.UnicardDiscountView_showCloseButton, true))
                setOnClickListener(this@UnicardDiscountView)
            }
        }

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        getDimensionAsPixels(R.dimen.margin_super_small).also {
            // The same margin_super_small pixel value pads all four sides.
            setPadding(it, it, it, it)
        }
    }

    /**
     * Only the close button registers this view as a listener, so any click here is a close tap.
     */
    override fun onClick(v: View?) {
        closeButtonClickListener?.invoke()
    }
}
