/*
 * Holds the image view of one highlight carousel item and binds a HighlightButton to it, loading
 * the image and sending taps on the whole item to the listener.
 */
package com.mimera.unimarc.home.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.mimera.core.extensions.loadImage
import com.mimera.unimarc.home.data.HighlightButton
import com.mimera.unimarc.home.databinding.HighlightCarrouselItemBinding

class HighlightViewHolder(
    itemView: HighlightCarrouselItemBinding
) : RecyclerView.ViewHolder(itemView.root) {
    private val image: ShapeableImageView = itemView.highlightImage

    fun bind(highlightButton: HighlightButton, listener: (HighlightButton) -> Unit) {
        // A null image skips loading.
        highlightButton.image?.let { image.loadImage(it) }
        itemView.setOnClickListener { listener(highlightButton) }
    }
}
