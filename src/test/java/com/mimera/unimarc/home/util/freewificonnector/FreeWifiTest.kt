package com.mimera.unimarc.home.util.freewificonnector

import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * On the store's Wi-Fi, the home's "Wi-Fi gratis" tile logs the phone in through Notros
 * (token, stores, the nearest one) and the captive portal's page, and then shows it connected.
 */
@RunWith(RobolectricTestRunner::class)
class FreeWifiTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theStoreWifiLogsInThroughThePortal() {
        val device = startAtHome()
        device.wifi("GRATIS_WIFI_CLUB_AHORRO")
        device.assertShows("#connected \"No conectado\"")

        device.tap("Wi-Fi gratis")
        device.assertShows("#connected \"Conectado\"")
    }
}
