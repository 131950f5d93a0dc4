package com.mimera.unimarc.home.registeremail

import com.google.gson.JsonNull
import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import com.mimera.testing.startSignedIn
import com.mimera.unicard.lastCode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * A signed-in account without e-mail is sent by the switcher to register one, confirms it
 * with the code sent to it, is told its registration is complete and goes back to the switcher.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterEmailTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun theMissingEmailIsRegisteredWithItsCode() {
        // The SSO's own step asks a missing e-mail at sign-in: the account loses it afterwards
        val device = startSignedIn(messages.console)
        val user = StubServer.cognito!!.accounts.byRut("11111111-1")!!.user
        user.add("email", JsonNull.INSTANCE)
        device.open("https://shop.example/switcher")
        device.assertShows("Registra tu correo")
        device.type("email", "rosa.vera@mail.example")
        device.tap("Continuar")
        device.assertShows("Ingresa el código")
        device.type("txt_pin_entry", messages.lastCode())
        device.assertShows("¡Tu registro está completo!")
        assertEquals("rosa.vera@mail.example", user.get("email").asString)

        device.tap("Continuar")
        device.assertShows("Mayorista 10")
    }
}
