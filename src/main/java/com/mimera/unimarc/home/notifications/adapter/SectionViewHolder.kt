/*
 * Header holder whose root view must itself be a TextView, or the cast fails.
 */
package com.mimera.unimarc.home.notifications.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView as TextView
}
