/*
 * Holds the views of either navigation layout, found by id on the binding root, so both bindings
 * share one holder; connectedLabel stays null in layouts without that view.
 */
package com.mimera.unimarc.home.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mimera.unimarc.home.R

class NavigationItemViewHolder(
    itemView: ViewBinding
) : RecyclerView.ViewHolder(itemView.root) {
    val label: TextView = itemView.root.findViewById(R.id.label)
    val icon: ImageView = itemView.root.findViewById(R.id.icon)
    val connectedLabel = itemView.root.findViewById<TextView>(R.id.connected)
}
