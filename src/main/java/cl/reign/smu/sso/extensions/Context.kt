package cl.reign.smu.sso.extensions

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Gets attribute resource from context theme.
 *
 * @param attr The attribute resource value.
 *
 * @return the resource id value defined on the theme.
 */
fun Context.getAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // Follows references to the final value; resourceId is 0 when the attribute is missing or
    // resolves to a literal, not a resource.
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

/**
 * Gets color resource from context.
 *
 * @param color The color resource value.
 *
 * @return the int color defined on the colors resource
 */
fun Context.getColorRes(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
