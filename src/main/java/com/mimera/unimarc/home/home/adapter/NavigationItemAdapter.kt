/*
 * Shows navigation entries in a RecyclerView laid out by a FlexboxLayoutManager, two per row, with
 * the last entry of an odd-sized list spanning a full row. getItemViewType picks the layout for
 * that last entry, and onCreateViewHolder inflates the matching binding. onBindViewHolder fills
 * the shared holder and sets flexbox params through setParams, which calls getItemViewType again
 * to choose the width. The connected flag is the only mutable state, and updateConnected changes
 * it and rebinds the rows.
 */
package com.mimera.unimarc.home.home.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.mimera.core.extensions.changeColor
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.isEven
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.NavigationItem
import com.mimera.unimarc.home.databinding.ItemNavigationItemLayoutBinding
import com.mimera.unimarc.home.databinding.ItemNavigationOddItemLayoutBinding

class NavigationItemAdapter(
    private val items: List<NavigationItem>,
    private var connected: Boolean,
    private val listener: (NavigationItem) -> Unit
) : RecyclerView.Adapter<NavigationItemViewHolder>() {

    companion object {
        private const val TYPE_EVEN = 0
        private const val TYPE_ODD = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemViewHolder {
        val binding = if (viewType == TYPE_EVEN) {
            ItemNavigationItemLayoutBinding.inflate(
                parent.layoutInflater
            )
        } else {
            ItemNavigationOddItemLayoutBinding.inflate(
                parent.layoutInflater
            )
        }
        return NavigationItemViewHolder(binding)
    }

    // The last item of an odd-sized list takes the whole row
    override fun getItemViewType(position: Int): Int = when {
        // For 5 items only index 4 gets TYPE_ODD, and for 4 items every row is TYPE_EVEN; an empty
        // list is never asked for a type.
        position == items.lastIndex && !items.size.isEven() -> TYPE_ODD
        else -> TYPE_EVEN
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NavigationItemViewHolder,
                                  position: Int) {
        val item = items[position]
        holder.label.text = item.label
        // connectedLabel is non-null only when the inflated layout has that view. It is shown just
        // for the item whose url is /wifi-mode, with its text and bullet color following
        // connected.
        holder.connectedLabel?.run {
            toggleVisibility(item.url == "/wifi-mode")
            setText(if (connected) R.string.connected_label else R.string.no_connected_label)
            setCompoundDrawablesWithIntrinsicBounds(
                getDrawableFromResources(R.drawable.bullet)?.changeColor(
                    if (connected) R.color.colorSuccess else R.color.disabledBullet,
                    context
                ),
                null, null, null
            )
        }
        item.icon?.let {
            holder.icon.loadImage(url = it)
        }
        with(holder.itemView) {
            setParams(this, position)
            setOnClickListener { listener(item) }
        }
    }

    private fun setParams(view: View, position: Int) {
        val type = getItemViewType(position)
        val width = if (type == TYPE_ODD) {
            MATCH_PARENT
        } else {
            WRAP_CONTENT
        }
        val params = FlexboxLayoutManager.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { params ->
            params.flexGrow = 1.0f
            // Rows begin at even positions, so items pair as (0,1) and (2,3). A full-width item
            // always starts its own row, and flexGrow lets a pair share the row's width.
            params.isWrapBefore = width == MATCH_PARENT || position.isEven()
            // The second item of a pair gets a 15 px left gap, except at the last index, as with
            // position 3 of 4 items.
            if (!position.isEven() && position != items.lastIndex) {
                params.setMargins(15, 0, 0, 0)
            }
        }
        view.layoutParams = params
    }

    fun updateConnected(connected: Boolean) {
        this.connected = connected
        // Every row is rebound because the flag is read only while binding.
        notifyDataSetChanged()
    }
}
