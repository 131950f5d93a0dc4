package com.mimera.unimarc.home.coupondetails.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mimera.core.data.entity.SingleProductItem

object ProductDiff : DiffUtil.ItemCallback<SingleProductItem>() {
    override fun areItemsTheSame(oldItem: SingleProductItem, newItem: SingleProductItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SingleProductItem, newItem: SingleProductItem) =
        oldItem == newItem
}
