/*
 * Binds one product row by drawing only its image, and falls back to a coupon placeholder drawable
 * when the product has no image.
 */
package com.mimera.unimarc.home.coupondetails.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.extensions.loadImage
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.CouponProductItemLayoutBinding
import com.mimera.unimarc.home.util.extension.withImageSizeInUrl

internal class CouponProductsViewHolder(itemView: CouponProductItemLayoutBinding) :
    RecyclerView.ViewHolder(itemView.root) {

    /**
     * Read from the binding once at construction, so every bind reuses the same view.
     */
    private val productImage: ShapeableImageView = itemView.productImage

    fun bind(product: SingleProductItem) {
        // If the item doesn't have an image, load a placeholder.
        if (product.image.isNotBlank()) {
            productImage.loadImage(
                url = product.image.withImageSizeInUrl(),
                placeHolder = R.drawable.ic_coupon_placeholder
            )
        } else {
            // isNotBlank is false for empty and whitespace-only strings, so those skip loadImage
            // entirely. The same drawable is also passed as placeHolder to the load above.
            productImage.setImageResource(R.drawable.ic_coupon_placeholder)
        }
    }
}
