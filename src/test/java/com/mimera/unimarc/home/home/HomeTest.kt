package com.mimera.unimarc.home.home

import com.mimera.testing.assertShows
import com.mimera.testing.startSignedIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The home of Unimarc filled from Contentful and the coupon
 * service (the exchange ready of an accumulate offer, the in-app notice, the tiles, the custom
 * coupon), the custom coupon activated from its card, and a coupon of the list activated.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theHomeIsFilledAndTheCustomCouponIsActivated() {
        val device = startSignedIn()
        device.tap("Unimarc")
        device.assertShows("¡Tienes productos para canjear!")
        device.back()
        device.tap("Cerrar")
        device.assertShows("Locales y horarios")
        device.assertShows("#redemptionsText \"1\"")

        device.tap("ACTIVAR MI REGALO")
        device.assertShows("¡Tu regalo está activado!")
        // the notice outlives a rotation
        device.activity!!.recreate()
        device.assertShows("¡Tu regalo está activado!")
        device.back()

        // a coupon of the list is activated with a second tap
        device.tap("Mis cupones")
        device.tap("Activar")
        device.assertShows("Toca de nuevo para activar")
        device.tap("activate")
        device.assertShows("#activateText \"Activado\"")
    }
}
