/*
 * Draws a row of oval dots, one per item of an attached RecyclerView's adapter. The selected dot
 * uses the enabled-color attribute and the others use the disabled one. attachToRecyclerView
 * registers a DataObserver and builds the dots; later adapter changes rebuild them only when the
 * count changed, and onPageSelected moves the highlight. The observer is unregistered when the
 * view leaves the window, and lastSelected records which child to reset, with -1 meaning none.
 */
package cl.reign.smu.sso.ui.onboarding.util.indicator

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cl.reign.smu.sso.R
import cl.reign.smu.sso.extensions.getAttr
import cl.reign.smu.sso.extensions.getColor
import cl.reign.smu.sso.extensions.getDimensionPixelSize

class PagerIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val indicatorSize: Int by lazy {getDimensionPixelSize(R.dimen.sso_dot_size)}
    private val indicatorMargin: Int by lazy {getDimensionPixelSize(R.dimen.sso_dot_margin)}

    private var indicatorCount: Int = 0
    private var recyclerView: RecyclerView? = null

    private var lastSelected: Int = 0
    private val dataObserver =
        DataObserver(this)

    /**
     * Each read builds a new GradientDrawable, so every dot and every state change gets its own
     * background instance.
     */
    private val indicatorDrawable: Drawable
        get() = getIndicatorColor(getAttr(R.attr.indicatorEnabledColor))

    private val indicatorDisableDrawable: Drawable
        get() = getIndicatorColor(getAttr(R.attr.indicatorDisabledColor))

    private fun getIndicatorColor(resColor: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(this@PagerIndicator.getColor(resColor))
        }
    }

    override fun onDetachedFromWindow() {
        try {
            recyclerView?.adapter?.unregisterAdapterDataObserver(dataObserver)
        } catch (e: IllegalStateException) {
            // The observer was not registered with this adapter
        }
        super.onDetachedFromWindow()
    }

    fun onPageSelected(position: Int) {
       updateSimpleState(position)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        initIndicators()
    }

    fun updateIndicatorsCount() {
        // If the RecyclerView or adapter is missing, the right side is null, which never equals an
        // Int, so the dots are rebuilt with a count of 0.
        val hasToInitIndicators = indicatorCount != recyclerView?.adapter?.itemCount
        if (hasToInitIndicators) {
            initIndicators()
        }
    }

    private fun initIndicators() {
        // The old children are about to be removed, so the stale index is cleared before position
        // 0 is selected.
        lastSelected = -1
        indicatorCount = recyclerView?.adapter?.itemCount ?: 0
        createIndicators(
            size = indicatorSize,
            margin = indicatorMargin
        )
        onPageSelected(0)
    }

    private fun updateSimpleState(position: Int) {
        // With -1 there is no previous dot to reset, as after a rebuild.
        if (lastSelected != -1) {
            getChildAt(lastSelected)?.let { this.updateState(it, false) }
        }
        // An out-of-range position yields null and no dot is highlighted, yet lastSelected still
        // records it.
        getChildAt(position)?.let { this.updateState(it, true) }
        lastSelected = position
    }

    private fun createIndicators(size: Int, margin: Int) {
        removeAllViews()
        when {
            // With one item or none, no dots are drawn, and later getChildAt calls return null, so
            // selection does nothing.
            indicatorCount > 1 -> {
                for (i in 0 until indicatorCount) {
                    addIndicator(size, margin)
                }
            }
        }
    }

    private fun addIndicator(size: Int, margin: Int) {
        val indicatorView = View(context).apply {
            background = indicatorDrawable
            updateState(this, false)
        }

        val params = ViewGroup.MarginLayoutParams(size, size).apply {
            leftMargin = margin
            rightMargin = margin
        }

        addView(indicatorView, params)
    }

    private fun updateState(view: View?, selected: Boolean) {
        view?.background = if (selected) indicatorDrawable else indicatorDisableDrawable
    }

}
