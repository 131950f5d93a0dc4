/*
 * Tells ListAdapter that offers with equal ids are the same row, and that a row is rebound only
 * when its countUsed changes. Changes to other fields are ignored.
 */
package com.mimera.unimarc.home.accumulateextra.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mimera.unimarc.home.data.AccumulateOffer

object DiffOffers : DiffUtil.ItemCallback<AccumulateOffer>() {
    override fun areItemsTheSame(
        oldItem: AccumulateOffer,
        newItem: AccumulateOffer
    ) = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: AccumulateOffer,
        newItem: AccumulateOffer
    ) = oldItem.countUsed == newItem.countUsed
}
