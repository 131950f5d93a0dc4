/*
 * Shows a fixed list of navigation items as a RecyclerView carousel of icons and reports the
 * tapped item to the given listener.
 */
package com.mimera.unimarc.home.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.log
import com.mimera.unimarc.home.data.NavigationItem
import com.mimera.unimarc.home.databinding.ItemCarrouselItemLayoutBinding

class CarrouselAdapter(
    private val items: List<NavigationItem>,
    private val listener: (NavigationItem) -> Unit
) : RecyclerView.Adapter<CarrouselViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrouselViewHolder {
        val binding = ItemCarrouselItemLayoutBinding.inflate(parent.layoutInflater)
        return CarrouselViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CarrouselViewHolder, position: Int) {
        val item = items[position]
        // Passes the item's url to the log extension on every bind.
        item.log("${item.url}")
        // Items without an icon skip image loading.
        item.icon?.let { holder.icon.loadImage(it) }
        // The listener is set on each bind so a recycled holder reports the item now at its
        // position.
        holder.itemView.setOnClickListener { listener(item) }
    }

}
