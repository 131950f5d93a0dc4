/*
 * Navigation helpers that start the switcher, home or splash screen and then finish the calling
 * activity. switcherIntent writes the accent theme into UserPreferences, which it fetches from
 * Koin. It also passes the same style id as the "arg_theme" extra, so merely building the intent
 * changes the stored theme even if the intent is never launched.
 */
package com.mimera.core.extensions

import android.app.Activity
import android.content.Intent

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.mimera.core.R
import com.mimera.core.data.UserPreferences

import org.koin.android.ext.android.get

fun Activity.launchSwitcher(options: ActivityOptionsCompat? = null) {
    launchIntent(switcherIntent(), options)
    finish()
}

fun Activity.switcherIntent(): Intent {
    val intent = createGenericIntent("https://club.example/$URL_SWITCHER")
    this.get<UserPreferences>().setTheme(R.style.AppTheme_Accent)
    intent.putExtra("arg_theme", R.style.AppTheme_Accent)
    return intent
}

fun Activity.launchHome(options: ActivityOptionsCompat? = null) {
    launchIntent(homeIntent(), options)
    finish()
}

fun Fragment.navigateToHome(): Unit? {
    // Yields null without navigating when the fragment has no activity.
    val result = activity?.launchSwitcher()
    activity?.finish()
    return result
}

fun Fragment.navigateToLoginForm(clearBackStack: Boolean = false, showMessage: Boolean = false) {
    // Does nothing when getBaseActivity returns null.
    getBaseActivity()?.let {
        it.launchSplash()
        it.finish()
    }
}

fun Fragment.navigateToLogin() = navigateToLoginForm()

private const val URL_SWITCHER = "switcher"
