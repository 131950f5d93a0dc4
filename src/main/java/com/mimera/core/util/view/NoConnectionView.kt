/*
 * Shows the shared error layout as a connection-error message. It inflates that layout into
 * itself, sets the subtitle text from resources, and hides the refresh control.
 */
package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.mimera.core.R
import com.mimera.core.extensions.inflate
import com.mimera.core.extensions.toggleVisibility

class NoConnectionView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    init {
        inflate(R.layout.error_layout, this)
        findViewById<TextView>(R.id.error).text =
            context?.getString(R.string.connection_error_subtitle)

        findViewById<View>(R.id.refresh).toggleVisibility(false)
    }

}
