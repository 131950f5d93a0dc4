package com.mimera.unicard.enterPin

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import com.mimera.unicard.lastCode
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card asks for SMS authorisation; a wrong code is refused, a new one is asked once the
 * countdown ends, and the new code opens the card (which then needs no code again).
 */
@RunWith(RobolectricTestRunner::class)
class CardAccessTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun theCardIsAuthorisedWithTheResentCode() {
        val device = startAtHome()
        device.tap("Tarjeta Unimarc")
        device.assertShows("#phone_number \"+56 9 **** 1111\"")
        device.tap("Enviar código")
        val first = messages.lastCode()
        device.assertShows("Podrás pedir un nuevo código en 01:5")
        device.type("txt_pin_entry", if (first == "111111") "222222" else "111111")
        device.assertShows("toast: \"El código ingresado no es válido\"")

        device.wait(125_000)
        device.tap("Enviar nuevo código")
        repeat(40) { if (messages.lastCode() == first) device.wait(250) }
        val second = messages.lastCode()
        device.type("txt_pin_entry", first)
        device.assertShows("toast: \"El código ingresado no es válido\"")
        device.type("txt_pin_entry", second)
        device.assertShows("**** **** **** 4321")

        device.back()
        device.tap("Tarjeta Unimarc")
        device.assertShows("**** **** **** 4321")
    }
}
