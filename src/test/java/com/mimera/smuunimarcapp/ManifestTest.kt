/*
 * Resolves intents through the package manager against the app's manifest and lists the activities
 * that would receive them. Links are wrapped with baseIntent, just as the app's own launches are.
 * The club, deeplink home, shop and cau links go to the main activity, and both login paths go to
 * the splash activity. The splash activity is also the one the launcher starts.
 */
package com.mimera.smuunimarcapp

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.mimera.core.extensions.baseIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The manifest sends the app's own links (built as ActivityLauncherHelper's baseIntent builds them)
 * to the activity that handles them.
 */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * MATCH_DEFAULT_ONLY keeps only activities in the DEFAULT category, which are the ones an
     * implicit startActivity can reach.
     */
    private fun handlerOf(intent: Intent): List<String> =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .map { it.activityInfo.name }

    /**
     * Parses the link and wraps it with baseIntent, so resolution sees the same action, categories
     * and flags as the app's launches.
     */
    private fun handlerOf(link: String) = handlerOf(baseIntent(Uri.parse(link), context))

    @Test
    fun linksReachTheirActivity() {
        // MainActivity is not in the build yet, so it is named
        val main = "com.mimera.smuunimarcapp.MainActivity"
        val splash = SplashActivity::class.java.name
        assertEquals(listOf(main), handlerOf("https://club.example/switcher"))
        assertEquals(listOf(main), handlerOf("https://deeplink.example/home"))
        assertEquals(listOf(main), handlerOf("https://shop.example/coupons?formatId=1"))
        assertEquals(listOf(main), handlerOf("cau://shop.example/coupon-details/c1"))
        assertEquals(listOf(splash), handlerOf("https://deeplink.example/login"))
        assertEquals(listOf(splash), handlerOf("https://deeplink.example/login-form/true"))
        // getLaunchIntentForPackage returns null when no launcher activity is declared, in which
        // case the !! fails the test.
        assertEquals(splash, context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className)
    }
}
