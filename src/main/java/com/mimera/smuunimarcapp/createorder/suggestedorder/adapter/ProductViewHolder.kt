/*
 * Holds one product row and copies a product's price, description, image and enabled flag onto it.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mimera.smuunimarcapp.createorder.suggestedorder.util.Product
import com.mimera.smuunimarcapp.createorder.suggestedorder.view.suggestedproductview.SuggestedProductView

class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(product: Product, enabled: Boolean) {
        (itemView as? SuggestedProductView)?.apply {
            price = product.price
            description = product.description
            image = product.image
            isEnabled = enabled
        }
    }
}
