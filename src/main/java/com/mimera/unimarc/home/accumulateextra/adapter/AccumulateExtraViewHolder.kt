/*
 * Holds the two views an accumulate-extra row binds to, taken once from the inflated binding so
 * the adapter does not look them up on each bind.
 */
package com.mimera.unimarc.home.accumulateextra.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.databinding.AccumulateExtraItemLayoutBinding
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.AccumulateExtraOfferView

class AccumulateExtraViewHolder(
    itemView: AccumulateExtraItemLayoutBinding
) : RecyclerView.ViewHolder(itemView.root) {
    internal val offerView: AccumulateExtraOfferView = itemView.coupon
    val image: ImageView = itemView.backgroundBanner
}
