/*
 * Holds one benefit row for the list adapter and keeps the binding's BenefitImage so each bind can
 * set its state directly.
 */
package com.mimera.unimarc.home.benefitsclub.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mimera.unimarc.home.benefitsclub.util.BenefitImage
import com.mimera.unimarc.home.databinding.ItemBenefitLayoutBinding

class BenefitViewHolder(itemView: ItemBenefitLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
    val benefit: BenefitImage = itemView.benefit
}
