package com.mimera.core.util.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Dialog that covers the whole screen with the view from getLayoutView, over the colour from
 * getBackgroundColor. Subclasses that override onCreate must call super first, so the content
 * view is set.
 */
abstract class FullScreenDialog(context: Context) : Dialog(context) {

    abstract fun getLayoutView(): View

    /**
     * A colour resource id, not a colour value.
     */
    open fun getBackgroundColor(): Int = android.R.color.white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutView())
        window?.apply {
            setBackgroundDrawableResource(getBackgroundColor())
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
