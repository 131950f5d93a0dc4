/*
 * Shortcuts that let a View read theme attributes, colors and pixel dimensions through its
 * context.
 */
package cl.reign.smu.sso.extensions

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

fun View.getAttr(attr: Int) = context.getAttr(attr)

fun View.getColor(@ColorRes color: Int) = context.getColorRes(color)

fun View.getDimensionPixelSize(@DimenRes dimenRes: Int) =
    context.resources.getDimensionPixelSize(dimenRes)
