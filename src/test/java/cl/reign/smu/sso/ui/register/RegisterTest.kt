/*
 * Drives registration from the onboarding against logged SMS messages. A taken RUT is refused
 * first, the terms text is opened, and the password fields are checked for a false mismatch. After
 * a resend the last SMS code is typed to finish.
 */
package cl.reign.smu.sso.ui.register

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Device

/**
 * Registering in three steps, the terms shown from Contentful, confirmed with the code sent by SMS, from the onboarding; a taken
 * RUT is refused with the dialog leading to the log-in, and the code resent replaces the first.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun aNewAccountIsConfirmedWithTheCodeSentBySms() {
        val device = Device(messages.console).apply { start() }
        device.tap("Registrarme")
        device.type("rut", "11111111-1")
        device.type("name_input", "Ana")
        device.type("last_name_input", "Soto")
        device.tap("Continuar")
        // The RUT 11111111-1 already has an account, so the first attempt stops at the dialog, and
        // Cancelar returns to the same form.
        device.assertShows("Ya existe una cuenta con este RUT")
        device.tap("Cancelar")
        // 12345678-5 passes the modulo-11 check, since 138 mod 11 = 6 and 11 − 6 = 5.
        device.type("rut", "12345678-5")
        device.type("name_input", "Ana")
        device.type("last_name_input", "Soto")
        device.tap("Continuar")
        device.type("email_input", "ana.soto@mail.example")
        device.type("email_confirm_input", "ana.soto@mail.example")
        device.type("phone_input", "+56922223333")
        device.tap("Continuar")
        device.tap("términos y condiciones")
        device.tap("legal_title")
        device.assertShows("Al crear tu cuenta aceptas")
        device.back()
        // Typing the confirmation before the password must still show no mismatch message once
        // both hold the same value.
        device.type("confirm_password_text", "Clave.2025")
        device.type("password_text", "Clave.2025")
        assertFalse(device.screen().contains("Las contraseñas no coinciden"))
        device.type("password_text", "Clave.2025")
        device.type("confirm_password_text", "Clave.2025")
        device.tap("tos")
        device.tap("Crear cuenta")
        // After 31 s "Reenviar código" sends a second SMS, so the log holds two codes for the
        // number and only the last is typed.
        device.wait(31_000)
        device.tap("Reenviar código")
        val codes = Regex("\\[SMS to \\+56922223333] Tu código Unimarc es (\\d{6})").findAll(messages.toString()).toList()
        assertEquals(2, codes.size)
        val code = codes.last().groupValues[1]

        device.type("pin_input", code)
        device.assertShows("¡Te registraste con éxito!")
    }
}
