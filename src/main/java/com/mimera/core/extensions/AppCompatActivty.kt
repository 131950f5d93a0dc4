/*
 * Activity helpers that install a Toolbar as the support action bar, optionally wire it to
 * navigation, then run the caller's configuration block; plus a display-size shortcut through the
 * application context.
 */
package com.mimera.core.extensions

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ui.setupActionBarWithNavController

import com.mimera.core.application.BaseNavigationMenuActivity

/**
 * Configures Activity's Toolbar
 */
fun AppCompatActivity.setupActionBar(
    toolbar: Toolbar,
    setupNavigation: Boolean = false,
    action: ActionBar.() -> Unit
) {
    setSupportActionBar(toolbar)
    // Navigation wiring only happens for a BaseNavigationMenuActivity, using its navController and
    // appBarConfiguration; other activities skip it without error.
    if (setupNavigation && this is BaseNavigationMenuActivity<*>) {
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    supportActionBar?.run {
        // The title is cleared before the block runs, so the caller's block can still set its own
        // title.
        title = ""
        action()
    }
}

fun AppCompatActivity.getDisplaySize() = applicationContext.getDisplaySize()
