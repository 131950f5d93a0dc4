/*
 * Wraps an inflated carousel item binding, exposing its icon image view for the adapter to fill.
 */
package com.mimera.unimarc.home.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.databinding.ItemCarrouselItemLayoutBinding

class CarrouselViewHolder(itemView: ItemCarrouselItemLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
    val icon: ImageView = itemView.icon
}
