/*
 * Holds the single text view of an address prediction row, so the adapter can fill it without
 * looking it up again.
 */
package com.mimera.unimarc.home.branch.search.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.databinding.AddressPredictionSingleItemBinding

class PredictionViewHolder(
    itemView: AddressPredictionSingleItemBinding
) : RecyclerView.ViewHolder(itemView.root) {

    val mainText: TextView = itemView.mainText
}
