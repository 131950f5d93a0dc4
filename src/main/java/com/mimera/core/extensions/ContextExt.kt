/*
 * Extension functions on Context for resource lookup, unit conversion, layout inflation, dialogs,
 * browser and deep-link launching, file Uris and device checks. Each one reads from the receiver
 * Context, its resources or its theme, so results follow that Context's configuration and theme.
 * The two showAlertDialog overloads chain: the resource-id form resolves the title and hands off
 * to the String form. The String form builds the buttons and reports the user's choice through a
 * single listener.
 */
package com.mimera.core.extensions

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.Nullable
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat

import com.mimera.core.R

import java.io.File

fun Context.getDimensionPixelSize(@DimenRes dimen: Int): Int {
    return resources.getDimensionPixelSize(dimen)
}

/**
 * Divides by densityDpi over the 160 dpi baseline; at 480 dpi the factor is 3, so 30 px gives 10
 * dp.
 */
fun Context.convertPixelsToDp(px: Float): Float {
    val resources = resources
    val metrics = resources.displayMetrics
    return px / (metrics.densityDpi / 160f)
}

/**
 * The dimension is first rounded to whole pixels and then converted back to dp, so the result can
 * differ slightly from the declared value; 10.4 dp at factor 3 is 31.2 px, which rounds to 31 and
 * comes back as about 10.33.
 */
fun Context.getDimensionFromResource(@DimenRes dimen: Int): Float {
    return this.convertPixelsToDp(this.getDimensionPixelSize(dimen).toFloat())
}

@ColorInt
fun Context.getColorFromResources(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * Whatever executeSafely gives back is returned as is, so callers must handle a null Typeface.
 */
fun Context.getFontFromResources(@FontRes font: Int): Typeface? {
    return executeSafely { ResourcesCompat.getFont(this, font) }
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.getColorListFromResources(@ColorRes id: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, id)
}

/**
 * With attachToRoot left null the two-argument inflate is used, which attaches to root whenever
 * root is non-null; passing an explicit value overrides that.
 */
fun Context.inflate(resource: Int, root: ViewGroup? = null, attachToRoot: Boolean? = null): View {
    return attachToRoot?.let {
        getLayoutInflater().inflate(resource, root, it)
    } ?: getLayoutInflater().inflate(resource, root)
}

fun Context.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}

fun Context.getDrawableFromCompat(id: Int) = getDrawableFromResources(id)

@Nullable
fun Context.getDrawableFromResources(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

@Nullable
fun Context.getDrawableFromString(name: String): Drawable? {
    // getIdentifier returns 0 for a name with no matching drawable, and that 0 is passed straight
    // on to the lookup.
    return getDrawableFromResources(resources.getIdentifier(name, "drawable", packageName))
}

/**
 * The TypedArray is recycled in finally, even when block throws, so block must not keep or use it
 * after returning; values come only from attrs and the theme, with no default style.
 */
fun Context.obtainStyledAttributes(attrs: AttributeSet? = null, set: IntArray, block: (TypedArray) -> Unit) {
    val array = theme.obtainStyledAttributes(attrs, set, 0, 0)
    try {
        block(array)
    } finally {
        array.recycle()
    }
}

@ColorInt
fun Context.getThemeColor(@AttrRes color: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs is true, so attribute references are followed to the final value; the boolean
    // result is ignored, so an unresolved attribute returns the fresh TypedValue's data, which is
    // 0.
    theme.resolveAttribute(color, typedValue, true)

    return typedValue.data
}

/**
 * Returns the width and then the height, in pixels, of the default display in its current
 * orientation.
 */
fun Context.getDisplaySize(): Pair<Int, Int> {
    return with((getSystemService(Context.WINDOW_SERVICE) as WindowManager)) {
        val metrics = DisplayMetrics()
        defaultDisplay.getMetrics(metrics)
        Pair(metrics.widthPixels, metrics.heightPixels)
    }
}

/**
 * Resolves the title string and delegates to the String overload with every other argument
 * unchanged.
 */
fun Context.showAlertDialog(
        title: Int, message: CharSequence? = null, cancelLabel: Int? = null,
        neutralLabel: Int? = null, positiveLabel: Int = R.string.ok_label, cancelable: Boolean = true, listener: (Boolean?, DialogInterface) -> Unit
): AlertDialog {
    val titleString = getString(title)
    return showAlertDialog(titleString, message, cancelLabel, neutralLabel, positiveLabel, cancelable, listener)
}

/**
 * The listener gets true for the positive button, false for the negative and null for the neutral.
 * Negative and neutral buttons appear only when their label is given, while the positive one
 * always does. Cancelling by back press or outside tap, allowed when cancelable is true, does not
 * call the listener.
 */
fun Context.showAlertDialog(
        title: String, message: CharSequence? = null, cancelLabel: Int? = null,
        neutralLabel: Int? = null, positiveLabel: Int = R.string.ok_label, cancelable: Boolean = true, listener: (Boolean?, DialogInterface) -> Unit
): AlertDialog {
    val builder = AlertDialog.Builder(this, R.style.DialogTheme)
            .setTitle(title)

    if (null != message) {
        builder.setMessage(message)
    }

    neutralLabel?.let {
        builder.setNeutralButton(it) { dialog, _ -> listener.invoke(null, dialog) }
    }

    cancelLabel?.let {
        builder.setNegativeButton(it) { dialog, _ -> listener.invoke(false, dialog) }
    }

    builder.setPositiveButton(positiveLabel) { dialog, _ -> listener.invoke(true, dialog) }

    builder.setCancelable(cancelable)

    // show creates and displays the dialog before returning it, so the caller receives an already
    // visible dialog.
    return builder.show()
}

/**
 * Any url containing "http" anywhere, ignoring case, goes to launchWebUrl, so a custom-scheme link
 * carrying an http query parameter is handled as a web url; everything else goes to
 * launchDeepLink.
 */
fun Context.openUrl(url: String): Unit? {
    return executeSafely {
        if (url.contains("http", ignoreCase = true))
            launchWebUrl(url)
        else
            launchDeepLink(url)
    }
}

/**
 * The toolbar uses the accent color; the close icon is replaced only if the back drawable loads
 * and converts to a bitmap, otherwise the default icon stays.
 */
fun Context.buildCustomTabsIntent(): CustomTabsIntent {
    val builder = CustomTabsIntent.Builder().setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(getColorFromResources(R.color.colorAccent)).build()
    )

    getDrawableFromResources(R.drawable.ic_back_white)?.toBitmap()?.let { backArrow ->
        builder.setCloseButtonIcon(backArrow)
    }

    return builder.build()
}

/**
 * Creates no file and only builds a content Uri for name inside filesDir; FileProvider throws if
 * that directory is not covered by the provider registered under this authority.
 */
fun Context.createImageFile(name: String): Uri {
    return FileProvider.getUriForFile(
            this,
            "com.mimera.smuunimarcapp.release.prod.unimarc.fileprovider",
            File(filesDir, name)
    )
}

/**
 * Points to the same file whose Uri createImageFile returns.
 */
fun Context.getImageFilePath(name: String): String = File(filesDir, name).absolutePath

fun Context.isGPSEnabled(): Boolean {
    val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Checks only the GPS provider, so this returns false even when network-based location is on.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
