/*
 * A vertical panel with the primary colour background that shows a banner image and a redemption
 * counter, filled in by callers through its two setters.
 */
package com.mimera.unimarc.home.home.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.AccumulateLayoutBinding

internal class Accumulate(context: Context?, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs
) {

    private val binding = AccumulateLayoutBinding.inflate(layoutInflater, this)

    init {
        orientation = VERTICAL
        background = getDrawableFromResources(R.color.colorPrimary)
    }

    fun setBanner(image: String?) {
        binding.banner.loadImage(image)
    }

    /**
     * Shows the count as text, and shows its wrapper only when redemptions is above zero: 3
     * displays "3", while 0 or a negative count hides the wrapper. Returns the binding so the
     * caller can make further changes.
     */
    fun setNumber(redemptions: Int): AccumulateLayoutBinding {
        return binding.apply {
            redemptionsText.text = redemptions.toString()
            redemptionsWrapper.toggleVisibility(redemptions > 0)
        }
    }

}
