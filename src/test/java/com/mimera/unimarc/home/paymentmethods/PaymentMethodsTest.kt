package com.mimera.unimarc.home.paymentmethods

import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * From my account, the inscribed cards are listed, one is made the default, one deleted, and
 * a card is added through the WebView until its redirect; with no card left at the bank a second
 * one fails.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun cardsAreMadeDefaultDeletedAndAdded() {
        val device = startAtHome()
        device.tap("Mi cuenta")
        device.tap("Mis medios de pago")
        device.assertShows("•••• 1208")

        device.tap("Editar")
        device.tap("•••• 7735")
        device.tap("Aceptar")
        device.assertShows("Favorita) \n  #delete (Eliminar) [tap]\n  #number \"•••• 7735\"")
        device.tap("Eliminar")
        device.tap("Eliminar")
        assertFalse(device.screen().contains("4021"))

        device.tap("Agregar medio de pago")
        device.assertShows("¡Tu tarjeta fue agregada con éxito!")
        device.back()
        device.assertShows("•••• 3006")
        device.tap("Agregar medio de pago")
        device.assertShows("No pudimos agregar tu tarjeta")
        assertTrue(device.screen().contains("Agregar medio de pago"))
    }
}
