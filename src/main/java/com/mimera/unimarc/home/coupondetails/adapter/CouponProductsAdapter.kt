/*
 * Shows SingleProductItem entries in a RecyclerView and uses ProductDiff to compare submitted
 * lists. Each row inflates its own item binding and passes the product at its position to
 * CouponProductsViewHolder for drawing.
 */
package com.mimera.unimarc.home.coupondetails.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.databinding.CouponProductItemLayoutBinding

internal class CouponProductsAdapter :
    ListAdapter<SingleProductItem, CouponProductsViewHolder>(ProductDiff) {
    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponProductsViewHolder =
        CouponProductsViewHolder(
            itemView = CouponProductItemLayoutBinding.inflate(parent.layoutInflater, parent, false)
        )

    override fun onBindViewHolder(holder: CouponProductsViewHolder, position: Int) {
        val product = getItem(position)
        holder.bind(product)
    }
}
