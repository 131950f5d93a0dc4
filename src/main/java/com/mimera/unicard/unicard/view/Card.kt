/*
 * A MaterialCardView that sets fixed styling in init: compat padding, medium-margin elevation, a
 * small-margin corner radius and the primary background color. It has only the context and
 * attribute constructor, the one used when inflating from layout XML.
 */
package com.mimera.unicard.unicard.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionFromResource
import com.mimera.unicard.R

class Card(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {

    init {
        useCompatPadding = true
        cardElevation = getDimensionFromResource(R.dimen.margin_medium)
        radius = getDimensionFromResource(R.dimen.margin_small)
        setCardBackgroundColor(getColorFromResources(R.color.colorPrimary))
    }

}
