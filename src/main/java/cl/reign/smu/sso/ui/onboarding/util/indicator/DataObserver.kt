/*
 * Forwards every adapter change notification to PagerIndicator.updateIndicatorsCount: full change,
 * range insert, change with or without payload, remove and move. Positions and payloads are
 * ignored, since the indicator only rebuilds its dots when the item count differs from the one it
 * drew.
 */
package cl.reign.smu.sso.ui.onboarding.util.indicator

import androidx.recyclerview.widget.RecyclerView

class DataObserver(private val pagerIndicator: PagerIndicator) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        pagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        pagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        pagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        pagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        pagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        pagerIndicator.updateIndicatorsCount()
    }
}
