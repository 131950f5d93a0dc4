/*
 * Shows branches in a RecyclerView, using one layout for the first row and another for every other
 * row. DiffUtil treats rows as the same when their names match, and redraws them when the Branch
 * values differ. Each bind sets the row click callback, and the nearest row also gets the
 * indications callback.
 */
package com.mimera.unimarc.home.branch.list.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.Branch

class BranchAdapter(
    private val lastLocation: Location?,
    private val listener: (Branch) -> Unit,
    private val indicationsListener: (Branch) -> Unit
) : ListAdapter<Branch, BaseViewHolder>(BranchDiff) {
    object BranchDiff : DiffUtil.ItemCallback<Branch>() {
        /**
         * Name is the identity key. A branch whose name changes is removed and inserted again
         * instead of updated.
         */
        override fun areItemsTheSame(oldItem: Branch, newItem: Branch): Boolean =
            oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: Branch, newItem: Branch): Boolean =
            oldItem == newItem
    }

    enum class Type {
        NEAREST,
        BRANCH
    }

    /**
     * Only position 0 is NEAREST. For example, three items give view types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        val type = if (position == 0) Type.NEAREST else Type.BRANCH
        return type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            Type.NEAREST.ordinal ->  NearestViewHolder(
                inflate(parent, R.layout.item_nearest_branch_layout, parent)
            )
            Type.BRANCH.ordinal ->  BranchViewHolder(
                inflate(parent, R.layout.item_branch_layout, parent)
            )
            else -> throw IllegalArgumentException("No implemented")
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, lastLocation)
        holder.itemView.setOnClickListener {
            listener.invoke(item)
        }
        // Only NearestViewHolder exposes indications, so regular rows never fire
        // indicationsListener.
        val indications = if (holder is NearestViewHolder) {
            holder.indications
        } else null
        indications?.indicationsListener = {
            indicationsListener.invoke(item)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; root only supplies
     * layout params.
     */
    private fun inflate(
        group: ViewGroup,
        layoutId: Int,
        root: ViewGroup? = null
    ): View = LayoutInflater.from(group.context).inflate(layoutId, root, false)
}
