package com.mimera.unimarc.home.paymentmethods.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.databinding.ItemPaymentMethodLayoutBinding

/**
 * Keeps the row's binding, so the adapter reaches its views without a lookup on each bind.
 */
class PaymentMethodViewHolder(val binding: ItemPaymentMethodLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
