package cl.reign.smu.sso.ui.register

import com.mimera.testing.assertShows
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Device
import stubs.server.StubServer

/** S4: registering in three steps, confirmed with the code sent by SMS, from the onboarding. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    /** What the phone shows of the messages it receives (the replacement prints them). */
    private val messages = ByteArrayOutputStream()
    private val console = System.out

    @Before
    fun setUp() {
        System.setOut(PrintStream(messages, true))
        StubServer.start()
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.setOut(console)
    }

    @Test
    fun aNewAccountIsConfirmedWithTheCodeSentBySms() {
        val device = Device(console).apply { start() }
        device.tap("Registrarme")
        device.type("rut", "12345678-5")
        device.type("name_input", "Ana")
        device.type("last_name_input", "Soto")
        device.tap("Continuar")
        device.type("email_input", "ana.soto@mail.example")
        device.type("email_confirm_input", "ana.soto@mail.example")
        device.type("phone_input", "+56922223333")
        device.tap("Continuar")
        device.type("password_text", "Clave.2025")
        device.type("confirm_password_text", "Clave.2025")
        device.tap("tos")
        device.tap("Crear cuenta")
        val code = Regex("\\[SMS to \\+56922223333] Tu código Unimarc es (\\d{6})").find(messages.toString())!!.groupValues[1]

        device.type("pin_input", code)
        device.assertShows("¡Te registraste con éxito!")
    }
}
