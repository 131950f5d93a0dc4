package com.mimera.unimarc.home.branch

import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The stores around the device's position on the map, listed nearest first, the route to the
 * nearest one opened in Waze, and a store's details with its hours and its route in the maps app; then the stores around a searched address.
 */
@RunWith(RobolectricTestRunner::class)
class BranchesTest {

    private val printed = java.io.ByteArrayOutputStream()

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun storesAreListedByDistanceWithRouteAndDetails() {
        val device = startAtHome(java.io.PrintStream(printed, true))
        device.location(-33.4372, -70.6506)
        device.tap("Locales y horarios")
        device.assertShows("Marcador -33.4418, -70.6437")

        device.tap("Lista")
        val list = device.screen()
        assertTrue(list, Regex("Plaza de Armas.*Bellas Artes.*Santa Lucía", RegexOption.DOT_MATCHES_ALL).containsMatchIn(list))

        device.tap("Cómo llegar")
        device.tap("Waze")
        assertTrue(printed.toString().contains("→ another app: android.intent.action.VIEW https://www.waze.com/ul?ll=-33.4378,-70.6505&navigate=yes"))

        device.tap("Unimarc Santa Lucía")
        device.assertShows("#dayName \"DOMINGO\" \n  #hours \"10:00 - 20:00\"")
        device.assertShows("A 819 mts de ti")
        device.tap("Cómo llegar")
        device.tap("Google Maps")
        assertTrue(printed.toString().contains("→ another app: android.intent.action.VIEW google.navigation:q=-33.4418,-70.6437"))

        // an address searched shows the stores around it
        device.tap("search_bar_input")
        device.type("search_searchEditText", "Apoquindo")
        device.tap("Avenida Apoquindo 4500")
        device.assertShows("Marcador -33.4100, -70.5670")
    }
}
