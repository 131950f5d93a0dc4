/*
 * A vertical panel with the primary colour background that inflates the benefits layout into
 * itself. It exposes no methods, so its content comes only from that layout resource.
 */
package com.mimera.unimarc.home.home.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.inflate
import com.mimera.unimarc.home.R

internal class Benefits(context: Context?, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs
) {

    init {
        inflate(R.layout.benefits_layout, this)
        orientation = VERTICAL
        background = getDrawableFromResources(R.color.colorPrimary)
    }

}
