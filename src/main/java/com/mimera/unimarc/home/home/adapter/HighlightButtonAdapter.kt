/*
 * Renders HighlightButton items through LayoutAdapter, inflating exclusive_app_layout for each and
 * loading the button's image into its theZucc image view.
 */
package com.mimera.unimarc.home.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.mimera.core.extensions.inflate
import com.mimera.core.extensions.loadImage
import com.mimera.core.util.adapter.LayoutAdapter
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.HighlightButton

class HighlightButtonAdapter(root: ViewGroup, listener: LayoutAdapter.ItemListener<HighlightButton>) :
    LayoutAdapter<HighlightButton>(root, listener) {
    override fun bindView(view: View, item: HighlightButton, position: Int) {
        // The image view is looked up on every bind, since no holder caches it.
        view.findViewById<ImageView>(R.id.theZucc).loadImage(item.image)
    }

    override fun createView(root: ViewGroup): View {
        return root.inflate(R.layout.exclusive_app_layout, root, false)
    }
}
