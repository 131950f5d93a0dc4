/*
 * Drives a password reset through the screens and reads the SMS code from the logged messages. It
 * checks that a wrong pin is refused before the real one is accepted.
 */
package cl.reign.smu.sso.ui.forgotpassword

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Device

/** A new password set with the code sent by SMS, from the log-in screen. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @get:Rule
    val messages = Messages()

    /**
     * Takes the six digits of the last SMS text logged in messages, so a resent code wins over an
     * earlier one.
     */
    private fun lastCode() = Regex("Tu código Unimarc es (\\d{6})").findAll(messages.toString()).last().groupValues[1]

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneSetsTheNewPassword() {
        val device = Device(messages.console).apply { start() }
        device.tap("Iniciar sesión")
        device.tap("¿Olvidaste tu contraseña?")
        device.type("rut_input", "11111111-1")
        device.tap("Recibir código por SMS")
        device.tap("Enviar código")
        val code = lastCode()

        // The pin and the same new password go into both fields before saving, so a refusal can
        // only come from the pin.
        fun enter(pin: String) {
            device.type("pin_input", pin)
            device.type("password_text", "Nueva.2025")
            device.type("confirm_password_text", "Nueva.2025")
            device.tap("Guardar contraseña")
        }
        // The wrong pin is chosen to differ from the real code: 111111, unless the code itself is
        // 111111, in which case 222222.
        enter(if (code == "111111") "222222" else "111111")
        device.assertShows("El código ingresado es incorrecto")
        enter(code)
        device.assertShows("¡Tu contraseña fue actualizada!")
    }
}
