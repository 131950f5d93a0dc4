package com.mimera.smuunimarcapp.createorder.suggestedorder.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mimera.smuunimarcapp.createorder.suggestedorder.util.Product

object ProductDiff : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem == newItem
}
