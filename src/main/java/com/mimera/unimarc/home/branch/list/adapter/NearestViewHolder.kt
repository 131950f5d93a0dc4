/*
 * Holder for the nearest-branch row. Its item view must be a BranchDetailsView, or the cast throws
 * on construction.
 */
package com.mimera.unimarc.home.branch.list.adapter

import android.view.View
import com.mimera.unimarc.home.branch.util.BranchDetailsView

class NearestViewHolder(itemView: View): BaseViewHolder(itemView) {

    val indications: BranchDetailsView = itemView as BranchDetailsView
}
