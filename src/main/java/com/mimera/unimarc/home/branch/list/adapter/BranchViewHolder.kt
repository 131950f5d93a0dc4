/*
 * Holder for regular branch rows, using BaseViewHolder binding unchanged.
 */
package com.mimera.unimarc.home.branch.list.adapter

import android.view.View

class BranchViewHolder(itemView: View): BaseViewHolder(itemView)
