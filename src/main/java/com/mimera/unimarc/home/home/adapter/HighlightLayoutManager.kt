/*
 * Lays highlight items out in a horizontal, non-reversed row, giving each child 85 percent of the
 * list's inner width and small start and end margins.
 */
package com.mimera.unimarc.home.home.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimera.core.extensions.getDimensionPixelSize
import com.mimera.unimarc.home.R

class HighlightLayoutManager(
    val context: Context
) :
    LinearLayoutManager(context, HORIZONTAL, false) {
    companion object {
        const val SCREEN_PERCENTAGE = 0.85F
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        return scaledLayoutParams(lp)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(lp)
        return scaledLayoutParams(lp)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(c, attrs)
        return scaledLayoutParams(lp)
    }

    /**
     * All three params factories go through here, so the width rule holds whichever one
     * RecyclerView uses for a child. Example: a width of 1000 px with 20 px padding on each side
     * gives (1000 - 40) * 0.85 = 816 px. Start and end margins are margin_very_small, and top and
     * bottom are 0.
     */
    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        val margin = context.getDimensionPixelSize(R.dimen.margin_very_small)
        layoutParams.setMargins(margin, 0, margin, 0)
        layoutParams.width = (getHorizontalSpace() * SCREEN_PERCENTAGE).toInt()
        return layoutParams
    }

    private fun getHorizontalSpace(): Int {
        // Uses the layout manager's width at the moment params are built; before the RecyclerView
        // is measured this is 0, which gives the item a width of 0.
        return width - paddingStart - paddingEnd
    }
}
