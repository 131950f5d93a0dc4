/*
 * Base holder for branch rows. Binding passes the branch and last location to the item view, but
 * only when that view is a BranchDetailsView.
 */
package com.mimera.unimarc.home.branch.list.adapter

import android.location.Location
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.branch.util.BranchDetailsView
import com.mimera.unimarc.home.data.Branch

open class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(item: Branch, lastLocation: Location?) {
        (itemView as? BranchDetailsView)?.setInfo(item, lastLocation)
    }
}
