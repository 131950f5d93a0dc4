/*
 * Shows each DeliveryOption as an ItemView card inside the root that LayoutAdapter manages.
 * createView builds a card that fills the row width, wraps its content height and has a bottom
 * margin. bindView then fills the card's label and icon from the item.
 */
package com.mimera.core.ordertypeselector.util

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mimera.core.R
import com.mimera.core.data.DeliveryOption
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.ordertypeselector.view.ItemView
import com.mimera.core.util.adapter.LayoutAdapter

class OptionsAdapter(root: ViewGroup, listener: LayoutAdapter.ItemListener<DeliveryOption>) :
    LayoutAdapter<DeliveryOption>(root, listener = listener) {

    override fun createView(root: ViewGroup): View =
        ItemView(root.context)
            .also {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.bottomMargin = it.getDimensionAsPixels(R.dimen.margin_default)
                it.layoutParams = layoutParams
            }

    override fun bindView(view: View, item: DeliveryOption, position: Int) {
        (view as ItemView).apply {
            // A null label is shown as empty text. This replaces the random placeholder label that
            // ItemView sets when it is created.
            text = item.label ?: ""
            // With no icon, the image setter is never called, so the icon keeps whatever it
            // already shows.
            item.icon?.let { image = it }
        }
    }
}
