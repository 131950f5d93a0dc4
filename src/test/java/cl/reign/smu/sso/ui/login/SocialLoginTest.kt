/*
 * Drives the Google sign-in from the login screen with two e-mails. The first belongs to no
 * account and stops at a "Cuenta no vinculada" dialog. The second is linked and lands in
 * MainActivity.
 */
package cl.reign.smu.sso.ui.login

import com.mimera.smuunimarcapp.MainActivity
import com.mimera.testing.assertShows
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Device
import stubs.server.StubServer

/** Logging in with Google through the sign-in stand-in; an identity no account has is refused. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {

    /**
     * StubServer answers the sign-in calls only while each test runs.
     */
    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun anUnlinkedIdentityIsOfferedRegistrationAndALinkedOneLogsIn() {
        val device = Device().apply { start() }
        device.tap("Iniciar sesión")
        device.tap("Google")
        device.type("Correo", "otra.persona@mail.example")
        device.tap("Continuar")
        device.assertShows("Cuenta no vinculada")
        // button2 is the id that Android's AlertDialog gives its negative button.
        device.tap("button2")

        device.tap("Google")
        device.type("Correo", "camila.rojas@mail.example")
        device.tap("Continuar")
        // Polls up to 40 × 250 ms = 10 s for MainActivity before the check.
        repeat(40) { if (device.activity !is MainActivity) device.wait(250) }
        assertTrue(device.activity is MainActivity)
    }
}
