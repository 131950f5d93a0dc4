/*
 * Activity helpers for the soft keyboard, full-screen mode and status bar colour, built on the
 * input method service and window flags.
 */
package com.mimera.core.extensions

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.hideKeyboard() {
    val inputMethodManager = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a focused view a new View stands in; it is not attached, so its window token is
    // null.
    inputMethodManager.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken,
        0
    )
}

fun AppCompatActivity.showKeyboard() {
    val inputMethodManager = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(currentFocus ?: View(this), InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.setFullScreen() {
    // requestWindowFeature has to run before the content view is set.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE)
    this.window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun Activity.changeStatusbarColor(@ColorRes color: Int) {
    runFromSdkVersion(Build.VERSION_CODES.LOLLIPOP) {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The colour only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set on the line
            // above.
            statusBarColor = getColorFromResources(color)

            runFromSdkVersion(Build.VERSION_CODES.M) {
                // This assignment switches to dark status bar icons and replaces any other
                // systemUiVisibility flags already set.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}
