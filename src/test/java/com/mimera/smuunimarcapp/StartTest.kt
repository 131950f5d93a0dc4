/*
 * Checks where launching the app ends up: with a package the app treats as a root sign, a blocking
 * dialog whose accept closes the app; with tokens already stored, the switcher in MainActivity's
 * navigation host.
 */
package com.mimera.smuunimarcapp

import android.content.pm.PackageInfo
import androidx.navigation.fragment.NavHostFragment
import com.mimera.testing.assertShows
import com.mimera.testing.startSignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.Device
import stubs.server.StubServer

/** What the launcher's start leads to (without stored tokens: LoginTest). */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aRootedDeviceGetsTheBlockingDialogAndTheAppCloses() {
        // The test relies on registering this package in the shadow package manager to make the
        // device count as rooted.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val device = Device().apply { start() }

        device.assertShows(app.getString(R.string.root_error))
        device.tap(app.getString(R.string.accept_label))
        // No activity left means that accepting the dialog finished the app.
        assertNull(device.activity)
    }

    @Test
    fun storedTokensOpenTheSwitcher() {
        // Signs in on a first device so tokens are stored; the new Device below starts from them
        // without signing in.
        startSignedIn()
        val device = Device().apply { start() }

        val main = device.activity as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        assertEquals(R.id.switcher, host.navController.currentDestination?.id)
    }
}
