/*
 * A card view that inflates an order type item layout into itself and exposes it through two
 * properties. text reads and writes the label. image loads only a non-empty source into the icon,
 * and reading image always returns an empty string. Card styling is applied once, at construction.
 */
package com.mimera.core.ordertypeselector.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.mimera.core.R
import com.mimera.core.databinding.OrderTypeItemLayoutBinding
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionFromResource
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import java.util.UUID

class ItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : MaterialCardView(context, attributeSet) {

    private val binding = OrderTypeItemLayoutBinding.inflate(layoutInflater, this)

    var text: String
        set(value) {
            binding.label.text = value
        }
        get() = binding.label.text.toString()

    init {
        if (!isInEditMode) {
            // Outside the layout editor preview, a random placeholder label shows until a caller
            // sets text. The card also takes its background, stroke, elevation and corner radius
            // from resources here.
            text = UUID.randomUUID().toString()
            setCardBackgroundColor(getColorFromResources(R.color.offWhite))
            useCompatPadding = true
            cardElevation = getDimensionFromResource(R.dimen.margin_medium)
            strokeWidth = 1
            strokeColor = getColorFromResources(R.color.colorScore)
            radius = getDimensionFromResource(R.dimen.margin_small)
        }
    }

    var image: String
        set(value) {
            if (value.isEmpty())
                return
            binding.icon.loadImage(value)
        }
        get() = ""
}
