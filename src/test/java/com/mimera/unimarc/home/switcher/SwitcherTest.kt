package com.mimera.unimarc.home.switcher

import co.acoustic.mobile.push.sdk.api.MceSdk
import com.mimera.core.data.UserPreferences
import com.mimera.smuunimarcapp.MainActivity
import com.mimera.smuunimarcapp.R
import com.mimera.testing.AppKoin
import com.mimera.testing.assertShows
import com.mimera.testing.startSignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Json.string
import stubs.server.StubServer

/**
 * The switcher subscribes the device's push channel and opens the chosen store in its theme;
 * and the home's update nag, M10's home content asking for a newer build.
 */
@RunWith(RobolectricTestRunner::class)
class SwitcherTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun thePushChannelIsSubscribedAndTheChosenStoreOpensInItsTheme() {
        val device = startSignedIn()
        device.assertShows("Mayorista 10")
        val channel = MceSdk.getRegistrationClient().getRegistrationDetails(device.activity).channelId
        val subscription = StubServer.cognito!!.accounts.byRut("11111111-1")!!.subscriptions.single()
        assertEquals(channel, subscription.string("channelId"))

        device.tap("Mayorista 10")
        assertTrue(device.activity is MainActivity)
        assertEquals(R.style.AppTheme_M10, AppKoin.start().get<UserPreferences>().theme)
        // M10's home asks for a build above this one (3264): the update nag
        device.assertShows("Hay una nueva versión de la app disponible")
    }
}
