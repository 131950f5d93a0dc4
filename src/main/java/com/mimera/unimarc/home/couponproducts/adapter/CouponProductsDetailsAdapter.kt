/*
 * Feeds product rows into a RecyclerView, using ProductDiff to work out changes when a new list is
 * submitted, and has CouponProductsDetailsViewHolder bind each row.
 */
package com.mimera.unimarc.home.couponproducts.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.coupondetails.adapter.ProductDiff
import com.mimera.unimarc.home.databinding.CouponProductDetailsItemLayoutBinding

class CouponProductsDetailsAdapter : ListAdapter<SingleProductItem, CouponProductsDetailsViewHolder>(ProductDiff) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponProductsDetailsViewHolder {
    // attachToRoot is false because RecyclerView adds the row view itself.
    return CouponProductsDetailsViewHolder(
        CouponProductDetailsItemLayoutBinding.inflate(parent.layoutInflater, parent, false)
    )
  }

  override fun onBindViewHolder(holder: CouponProductsDetailsViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

}
