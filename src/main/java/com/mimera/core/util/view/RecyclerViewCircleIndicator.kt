/*
 * Shows one indicator per item of a RecyclerView's adapter and follows the snapped page.
 * setRecyclerView stores the list and routes snap-position changes to internalPageSelected.
 * recyclerViewUpdated rebuilds the indicators from the adapter's current item count, and until
 * setRecyclerView has run it does nothing.
 */
package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.mimera.core.R
import com.mimera.core.extensions.attachSnapHelperWithListener
import com.mimera.core.extensions.obtainStyledAttributes

class RecyclerViewCircleIndicator(context: Context, attrs: AttributeSet?) : BaseCircleIndicator(context, attrs) {
    private var recyclerView: RecyclerView? = null

    override var width = 6f
    override var indicatorColor = R.color.colorPrimary
    override var indicatorDisableColor = R.color.indicatorLightDisableColor

    init {
        obtainStyledAttributes(attrs, R.styleable.RecyclerViewCircleIndicator) {
            // Only the active color is read from attributes; the disabled color keeps its default
            // unless setRecyclerView overrides it.
            indicatorColor = getResourceId(R.styleable.RecyclerViewCircleIndicator_indicatorColorRef, R.color.colorPrimary)
        }
    }

    fun setRecyclerView(
        v: RecyclerView,
        snapHelper: SnapHelper,
        i: Int = indicatorColor,
        disableColor: Int = indicatorDisableColor
    ) {
        indicatorColor = i
        indicatorDisableColor = disableColor
        recyclerView = v

        v.attachSnapHelperWithListener(snapHelper,
            onSnapPositionChangeListener = ::internalPageSelected)

        // Without an adapter no indicators are built here; recyclerViewUpdated can build them once
        // an adapter is set.
        if (v.adapter != null) {
            lastPosition = RecyclerView.NO_POSITION
            createIndicators()
            internalPageSelected(0)
        }
    }

    fun recyclerViewUpdated() {
        if (recyclerView?.adapter != null) {
            createIndicators()
        }
    }

    private fun createIndicators() {
        removeAllViews()
        val adapter = recyclerView?.adapter
        val count = adapter?.itemCount ?: 0
        // An empty or missing adapter leaves the indicator with no child views, because
        // removeAllViews has already run.
        if (adapter == null || count <= 0) {
            return
        }
        val currentItem = lastPosition
        createIndicators(count, currentItem)
    }
}
