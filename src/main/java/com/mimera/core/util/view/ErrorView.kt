package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.mimera.core.R
import com.mimera.core.extensions.inflate

/**
 * Util component for the error layout.
 *
 * ErrorView class inflates the layout defined at `R.layout.error_layout`
 */
class ErrorView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    init {
        // error_layout is inflated into this view at construction, so callers need no separate
        // setup.
        inflate(R.layout.error_layout, this)
    }
}
