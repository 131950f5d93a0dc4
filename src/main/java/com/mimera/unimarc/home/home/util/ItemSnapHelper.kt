package com.mimera.unimarc.home.home.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal carrousel item by item: a fling moves at most one item from the one shown,
 * and the list settles with an item aligned to the centre.
 */
class ItemSnapHelper : LinearSnapHelper() {

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val current = (layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?: return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        val target = when {
            velocityX > 0 -> current + 1
            velocityX < 0 -> current - 1
            else -> current
        }
        return target.coerceIn(0, layoutManager.itemCount - 1)
    }
}
