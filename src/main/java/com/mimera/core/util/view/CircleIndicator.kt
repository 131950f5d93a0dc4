/*
 * Connects the BaseCircleIndicator dot row to a ViewPager. setViewPager builds one dot per adapter
 * page, registers a page change listener and highlights the current page at once; after that, each
 * page selection moves the highlight. A pager without an adapter is stored but gets no dots and no
 * listener.
 */
package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class CircleIndicator(
    context: Context?,
    attrs: AttributeSet?
) : BaseCircleIndicator(context, attrs) {

    private var viewpager: ViewPager? = null

    fun setViewPager(v: ViewPager) {
        viewpager = v
        if (v.adapter != null) {
            // Reset so the first selection on the new row does not try to clear a dot from an
            // earlier row.
            lastPosition = -1
            createIndicators()
            // The listener is removed first so that repeated setViewPager calls do not register it
            // twice.
            v.removeOnPageChangeListener(internalPageChangeListener)
            v.addOnPageChangeListener(internalPageChangeListener)
            internalPageChangeListener.onPageSelected(v.currentItem)
        }
    }

    private val internalPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // If the adapter is removed later, selections are ignored while the listener stays
            // attached.
            if (viewpager == null || viewpager?.adapter == null) {
                return
            }
            internalPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) { /* unused */ }
    }

    private fun createIndicators() {
        removeAllViews()
        // With no adapter or no pages, the row stays empty; an adapter of 3 pages with currentItem
        // 1 gives three dots with the middle one highlighted.
        val count = viewpager?.adapter?.count ?: 0
        val nAdapter = viewpager?.adapter
        if (nAdapter != null && count > 0) {
            createIndicators(count, viewpager!!.currentItem)
        }
    }
}
