/*
 * Linear layout that inflates exclusive_app_layout into itself at construction and adds no
 * behaviour of its own.
 */
package com.mimera.unimarc.home.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mimera.core.extensions.inflate
import com.mimera.unimarc.home.R

class ExclusiveApp(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        inflate(R.layout.exclusive_app_layout, this)
    }
}
