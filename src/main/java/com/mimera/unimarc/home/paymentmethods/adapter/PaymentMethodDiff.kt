package com.mimera.unimarc.home.paymentmethods.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod

/**
 * Rows are matched by id; a row is redrawn when any field, such as isDefault, changed.
 */
object PaymentMethodDiff : DiffUtil.ItemCallback<PaymentMethod>() {
    override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean =
        oldItem == newItem
}
