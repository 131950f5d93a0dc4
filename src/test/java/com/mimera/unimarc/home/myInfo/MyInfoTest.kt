package com.mimera.unimarc.home.myInfo

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import com.mimera.testing.startAtHome
import com.mimera.unicard.lastCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * In my information the phone is changed with the code sent to it (a new code only once the
 * countdown ends), then the password (refused while it lacks a special character or an upper-case
 * letter, or is the current one).
 */
@RunWith(RobolectricTestRunner::class)
class MyInfoTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun thePhoneIsChangedWithItsCodeThenThePassword() {
        val device = startAtHome(messages.console)
        device.tap("Mi cuenta")
        device.tap("Mi información")
        device.tap("userPhone")
        device.type("Teléfono", "+56922223333")
        device.tap("Actualizar número")
        val sms = Regex("\\[SMS to \\+56922223333]")
        device.tap("morphyText")
        assertEquals(1, sms.findAll(messages.toString()).count())
        device.wait(30_000)
        device.tap("Enviar nuevo código")
        assertEquals(2, sms.findAll(messages.toString()).count())
        device.type("txt_pin_entry", messages.lastCode())
        device.assertShows("\"+56922223333\"")

        device.tap("userPass")
        device.type("Contraseña actual", "Prueba.2024")
        for (refused in listOf("Nueva2025x", "nueva.2025x", "Prueba.2024")) {
            device.type("Nueva contraseña", refused)
            device.type("Confirma tu nueva contraseña", refused)
            device.assertShows("\"Guardar\" [tap disabled]")
        }
        device.type("Nueva contraseña", "Nueva.2025x")
        device.type("Confirma tu nueva contraseña", "Nueva.2025x")
        device.tap("Guardar")
        device.assertShows("\"+56922223333\"")
        assertNotNull(StubServer.cognito!!.signIn("11111111-1", "Nueva.2025x"))
    }
}
