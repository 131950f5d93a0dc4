/*
 * Shows a fixed list of HighlightButton items in a RecyclerView, creating a HighlightViewHolder
 * from each inflated binding and letting that holder bind the item and the click listener.
 */
package com.mimera.unimarc.home.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.data.HighlightButton
import com.mimera.unimarc.home.databinding.HighlightCarrouselItemBinding

class HighlightCarrouselAdapter(
    private val items: List<HighlightButton>,
    private val listener: (HighlightButton) -> Unit,
) : RecyclerView.Adapter<HighlightViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        val binding = HighlightCarrouselItemBinding.inflate(parent.layoutInflater)
        return HighlightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        val item = items[position]
        // The holder sets the click listener again on each bind, so a recycled holder reports the
        // current item.
        holder.bind(item, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
