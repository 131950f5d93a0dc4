/*
 * A chip-style filter button takes its label from the layout attribute. Its colours and enabled
 * state follow a three-way selection value, and it passes taps on to a single callback.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.CouponFilterButtonLayoutBinding

class FilterOptionView(context: Context?, attrs: AttributeSet?): LinearLayout(context,attrs) {
    private val binding = CouponFilterButtonLayoutBinding.inflate(layoutInflater, this)

    init {
        obtainStyledAttributes(attrs, R.styleable.FilterOptionView) {
            binding.filterChip.text = getString(R.styleable.FilterOptionView_label)
        }
    }

    /**
     * A null value marks the option unavailable: it gets colorScore text on offWhite and is
     * disabled. False re-enables it with default colours, and true shows light text on the accent
     * colour. For example, alterView() with no argument greys the chip out and blocks taps until
     * alterView(false) is called.
     */
    fun alterView(selected: Boolean? = null) {
        binding.filterChip.setTextColor(getColorFromResources(when(selected) {
            null -> R.color.colorScore
            true -> R.color.lightColor
            false -> R.color.defaultTextColor
        }))

        binding.filterChip.chipBackgroundColor = ColorStateList.valueOf(getColorFromResources(when(selected) {
            null -> R.color.offWhite
            true -> R.color.colorAccent
            false -> R.color.colorScore
        }))

        // A selected chip keeps its current enabled state
        when(selected) {
            null -> binding.filterChip.isEnabled = false
            false -> binding.filterChip.isEnabled = true
            true -> {}
        }
    }

    fun addListener(cb: () -> Unit) {
        // A view holds only one click listener, so each call replaces the callback set by the
        // previous one.
        this.binding.filterChip.setOnClickListener { cb() }
    }
}
