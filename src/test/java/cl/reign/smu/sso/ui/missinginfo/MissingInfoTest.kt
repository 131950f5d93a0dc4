package cl.reign.smu.sso.ui.missinginfo

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Device

/**
 * An account without family name and e-mail completes them after logging in, the e-mail
 * confirmed with the code sent to it (asked again too soon, the wait is told); the success screen
 * links a social account, and refuses one that another account already has.
 */
@RunWith(RobolectricTestRunner::class)
class MissingInfoTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun missingInfoIsCompletedThenASocialAccountIsLinked() {
        val device = Device(messages.console).apply { start() }
        device.tap("Iniciar sesión")
        device.type("user_text", "44444444-4")
        device.type("password_text", "Prueba.2024")
        device.tap("submit_button")
        device.assertShows("Completa tus datos")
        device.type("last_name_input", "Vera")
        device.type("email_input", "rosa.vera@mail.example")
        device.tap("Continuar")
        // Sent again too soon (SSO_60): the wait is told; once it is over a new code comes
        device.back()
        device.tap("Continuar")
        device.assertShows("Inténtalo nuevamente en")
        device.tap("Aceptar")
        device.wait(30_000)
        device.tap("Continuar")
        val codes = Regex("\\[e-mail to rosa.vera@mail.example] Tu código Unimarc es (\\d{6})").findAll(messages.toString()).toList()
        assertEquals(2, codes.size)
        val code = codes.last().groupValues[1]
        device.type("pin_input", code)
        device.assertShows("¡Tus datos fueron actualizados!")

        device.tap("Google")
        device.type("Correo", "camila.rojas@mail.example")
        device.tap("Continuar")
        device.assertShows("Esta cuenta ya está vinculada a otro usuario.")
        device.tap("Facebook")
        device.type("Correo", "rosa.vera@mail.example")
        device.tap("Continuar")
        device.assertShows("¡Vinculaste tu cuenta de Facebook!")

        // with its e-mail the account reaches the switcher, not the app's register-email screen
        device.tap("confirm_button")
        device.assertShows("Mayorista 10")
    }
}
