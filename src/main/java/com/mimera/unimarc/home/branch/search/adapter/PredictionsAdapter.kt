/*
 * Shows a fixed list of address predictions in a RecyclerView and reports which one the user taps.
 */
package com.mimera.unimarc.home.branch.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.databinding.AddressPredictionSingleItemBinding

class PredictionsAdapter(
    private val items: List<AddressPrediction>,
    private val listener: ((AddressPrediction) -> Unit)
) : RecyclerView.Adapter<PredictionViewHolder>() {

    // region Override Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        // The binding is inflated without a parent; RecyclerView attaches the returned holder's
        // root itself.
        val itemView = AddressPredictionSingleItemBinding.inflate(parent.layoutInflater)
        return PredictionViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        val prediction = items[position]

        holder.mainText.text = prediction.fullText

        // The lambda captures this row's prediction, so a tap reports the bound item even after
        // the holder is recycled and bound again.
        holder.itemView.setOnClickListener { listener(prediction) }
    }
    // endregion
}
