package com.mimera.core.util.view

import android.content.Context
import android.os.Bundle
import android.widget.RelativeLayout
import com.mimera.core.databinding.ConnErrMessageLayoutBinding
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.dialog.FullScreenDialog

/**
 * Util component that shows a connection error message.
 *
 * ConnErrMessage class
 *
 * Components:
 *      A close button that is made visible and dismisses the dialog when clicked.
 *
 */
class ConnErrMessage(context: Context): FullScreenDialog(context) {

    private var binding: ConnErrMessageLayoutBinding? = null

    override fun getLayoutView(): RelativeLayout {
        // getLayoutView stores the binding that onCreate reads; if it has not run first, binding
        // is null there and the close button gets no listener.
        binding = ConnErrMessageLayoutBinding.inflate(layoutInflater)

        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.close?.run {
            toggleVisibility(true)
            setOnClickListener { dismiss() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the binding releases the inflated views on detach; a later getLayoutView call
        // inflates a new one.
        binding = null
    }
}
