/*
 * Horizontal bar with a search field and a filter button. Typed text reaches
 * searchTextChangeListener through a debounced text listener, and filter taps reach
 * filterButtonClickListener through onClick. setFilterCount swaps the filter icon and shows a
 * count badge. Init calls it with zero so the bar starts unfiltered.
 */
package com.mimera.unimarc.home.coupons.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.mimera.core.extensions.addTextListener
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.CouponFilterBarLayoutBinding

class CouponsFilterBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {

    private val binding = CouponFilterBarLayoutBinding.inflate(layoutInflater, this)

    /**
     * The search lambda reads this property on every change, so a listener assigned after
     * construction still receives text.
     */
    var searchTextChangeListener: ((String) -> Unit)? = null

    var filterButtonClickListener: (() -> Unit)? = null

    companion object {
        private const val DEBOUNCE = 700L
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        isBaselineAligned = false
        orientation = HORIZONTAL
        with(binding) {
            searchTextField.editText?.addTextListener(DEBOUNCE) {
                searchTextChangeListener?.invoke(it)
            }
            filterButton.setOnClickListener(this@CouponsFilterBar)
        }

        setFilterCount(0)
    }

    /**
     * With count 3, the count background and "3" are shown. With 0 or a negative count, the plain
     * filter icon is shown and the count text is hidden, though it still holds the number.
     */
    fun setFilterCount(count: Int) {
        with(binding) {
            filterIcon.setImageResource(
                if (count > 0) {
                    R.drawable.ic_filter_count_background
                } else {
                    R.drawable.ic_filters
                }
            )
            filterCount.text = count.toString()
            filterCount.toggleVisibility(count > 0)
        }
    }

    /**
     * Only the filter button registers this view as a listener, so v is not checked.
     */
    override fun onClick(v: View?) {
        filterButtonClickListener?.invoke()
    }
}
