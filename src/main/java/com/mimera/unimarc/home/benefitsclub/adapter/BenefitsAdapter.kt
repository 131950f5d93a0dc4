/*
 * Shows a list of benefits as image rows. Each row's BenefitImage gets the benefit's cover and
 * type. Tapping a row passes that benefit to the listener the caller supplies. ListAdapter with
 * BenefitDiff tracks changes to the items.
 */
package com.mimera.unimarc.home.benefitsclub.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.benefitsclub.util.BenefitImage
import com.mimera.unimarc.home.data.source.Benefit
import com.mimera.unimarc.home.data.source.getType
import com.mimera.unimarc.home.databinding.ItemBenefitLayoutBinding

class BenefitsAdapter(private val listener: (Benefit) -> Unit) :
    ListAdapter<Benefit, BenefitViewHolder>(BenefitDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val inflater = parent.layoutInflater
        val binding = ItemBenefitLayoutBinding.inflate(inflater, parent, false)
        return BenefitViewHolder(binding)
    }

    /**
     * A new click listener is set on every bind. A recycled holder then reports the benefit now at
     * this position, not the one it showed before.
     */
    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val benefit = getItem(position)
        holder.benefit.setState(object : BenefitImage.ViewState {
            override val image = benefit.cover
            override val type: Benefit.Companion.Type = benefit.getType()
        })
        holder.itemView.setOnClickListener {
            listener(benefit)
        }
    }
}
