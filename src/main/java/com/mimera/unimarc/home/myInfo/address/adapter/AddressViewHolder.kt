/*
 * Holds the item binding's main text view so the adapter can set each prediction's text directly.
 */
package com.mimera.unimarc.home.myInfo.address.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.databinding.AddressPredictionItemBinding

class AddressViewHolder(itemView: AddressPredictionItemBinding): RecyclerView.ViewHolder(itemView.root) {
    val primaryText: TextView = itemView.mainText
}
