/*
 * Fills a ViewGroup with one subclass-built view per list item, and routes each view's click back
 * to its item through the listener.
 */
package com.mimera.core.util.adapter

import android.view.View
import android.view.ViewGroup

abstract class LayoutAdapter<T>(private val root: ViewGroup, private val listener: ItemListener<T>) : View.OnClickListener {

    protected abstract fun createView(root: ViewGroup): View

    protected abstract fun bindView(view: View, item: T, position: Int)

    fun setItems(items: List<T>) {
        // Every call rebuilds from scratch, so earlier views are dropped.
        root.removeAllViews()
        items.forEachIndexed { index, item ->
            val view = createView(root)
            // The tag carries the item, so onClick can recover it.
            view.tag = item
            view.setOnClickListener(this)
            bindView(view, item, index)
            root.addView(view)
        }
    }

    override fun onClick(view: View) {
        listener.onClick(view.tag as T)
    }

    interface ItemListener<T> {
        fun onClick(item: T)
    }
}
