/*
 * Shows one product's image and name in a list row, looking up both views once when the holder is
 * created so each bind only sets their content.
 */
package com.mimera.unimarc.home.couponproducts.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.extensions.loadImage
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.CouponProductDetailsItemLayoutBinding
import com.mimera.unimarc.home.util.extension.withImageSizeInUrl

class CouponProductsDetailsViewHolder(itemView: CouponProductDetailsItemLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {

  private val productImage: ShapeableImageView = itemView.productImage
  private val productName: TextView = itemView.productName

  fun bind(product: SingleProductItem) {
    // A blank image sets the placeholder directly, so a recycled row never keeps the previous
    // product's picture; otherwise the URL is passed through withImageSizeInUrl and loaded with
    // the same placeholder.
    if (product.image.isNotBlank()) {
      productImage.loadImage(product.image.withImageSizeInUrl(), placeHolder = R.drawable.ic_coupon_placeholder)
    } else {
      productImage.setImageResource(R.drawable.ic_coupon_placeholder)
    }
    productName.text = product.name
  }
}
