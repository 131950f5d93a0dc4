package com.mimera.unimarc.home.benefitsclub.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mimera.unimarc.home.data.source.Benefit

object BenefitDiff : DiffUtil.ItemCallback<Benefit>() {
    /**
     * Benefits carry no id, so the title identifies a row.
     */
    override fun areItemsTheSame(oldItem: Benefit, newItem: Benefit) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: Benefit, newItem: Benefit) = oldItem == newItem
}
