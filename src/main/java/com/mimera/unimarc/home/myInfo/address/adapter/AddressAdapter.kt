/*
 * Renders a fixed list of address predictions, shows each one's full text and passes the tapped
 * prediction to the supplied listener.
 */
package com.mimera.unimarc.home.myInfo.address.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.databinding.AddressPredictionItemBinding

class AddressAdapter(private val items: List<AddressPrediction>,
                     private val listener: (AddressPrediction) -> Unit): RecyclerView.Adapter<AddressViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = AddressPredictionItemBinding.inflate(parent.layoutInflater)
        return AddressViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = items[position]
        holder.primaryText.text = item.fullText
        // The listener is set again on every bind because a recycled holder would otherwise keep
        // reporting the item it was first bound to.
        holder.itemView.setOnClickListener { listener.invoke(item) }
    }
}
