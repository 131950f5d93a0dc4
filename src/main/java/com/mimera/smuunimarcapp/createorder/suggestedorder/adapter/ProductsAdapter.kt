/*
 * Lists products in SuggestedProductView rows and keeps each product's enabled flag in a map kept
 * apart from the submitted list. submitList can set the flag for every product at once. Each row's
 * check callback writes to the map and tells the Listener whether any flag is true.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mimera.smuunimarcapp.createorder.suggestedorder.util.Product
import com.mimera.smuunimarcapp.createorder.suggestedorder.view.suggestedproductview.SuggestedProductView

class ProductsAdapter(private val listener: Listener) : ListAdapter<Product, ProductViewHolder>(ProductDiff) {

    /**
     * Products that compare equal share one entry. Entries are never removed, so products no
     * longer listed still count in the any check.
     */
    private val enabled = hashMapOf<Product, Boolean>()

    fun submitList(list: MutableList<Product>?, generalSelect: Boolean?) {
        generalSelect?.let { bool ->
            list?.forEach { product ->
                enabled[product] = bool
            }
        }
        super.submitList(list)
        // Every row is rebound, because a flag changed for all products would not show if the diff
        // found the items unchanged.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val itemView = SuggestedProductView(parent.context, null)
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ProductViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = getItem(position)
        // A product that was never toggled or set by select-all binds as not enabled.
        val isEnabled = enabled[product] ?: false

        (holder.itemView as? SuggestedProductView)?.apply {
            // The callback is replaced before the bind sets the checkbox, so a recycled view
            // updates the product it currently shows.
            listener = object : com.mimera.smuunimarcapp.createorder.suggestedorder.view.suggestedproductview.Listener {
                override fun onCheckChanged(enabled: Boolean) {
                    this@ProductsAdapter.enabled[product] = enabled
                    // The Listener gets true while any entry in the map is true, not only this
                    // product's entry.
                    this@ProductsAdapter.listener.onProductCheckChanged(this@ProductsAdapter.enabled.values.any { it })
                }

                override fun onQuantityChanged(quantity: Int) {

                }
            }
        }
        holder.bind(product, isEnabled)
    }
}
