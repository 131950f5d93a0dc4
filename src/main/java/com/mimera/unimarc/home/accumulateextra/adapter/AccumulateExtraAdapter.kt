/*
 * Shows accumulate-extra offers in a RecyclerView. Rows are diffed by DiffOffers, and each offer
 * is bound to an offer view plus a banner image. When an offer's legal action is clicked, the
 * offer goes to the constructor callback.
 */
package com.mimera.unimarc.home.accumulateextra.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.unimarc.home.data.AccumulateOffer
import com.mimera.unimarc.home.databinding.AccumulateExtraItemLayoutBinding
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.Listener

class AccumulateExtraAdapter(
    private val listener: (AccumulateOffer) -> Unit
) : ListAdapter<AccumulateOffer, AccumulateExtraViewHolder>(
    DiffOffers
) {
    /**
     * Per-offer flag keyed by offer id, kept in the adapter so it outlives recycled holders. Ids
     * never set read as false.
     */
    private val viewStates = hashMapOf<String, Boolean>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AccumulateExtraViewHolder(
        AccumulateExtraItemLayoutBinding.inflate(parent.layoutInflater)
    )

    override fun onBindViewHolder(
        holder: AccumulateExtraViewHolder,
        position: Int
    ) {
        val offer = getItem(position)
        holder.offerView.setInfo(
            offer,
            viewStates.getOrDefault(offer.id, false)
        ) {
            viewStates[offer.id] = true
        }
        // Replaced on every bind, so a recycled holder reports the offer it now shows rather than
        // an earlier one.
        holder.offerView.listener = object : Listener {
            override fun onLegalClicked() {
                listener(offer)
            }
        }

        holder.image.loadImage(offer.banner)
    }
}
