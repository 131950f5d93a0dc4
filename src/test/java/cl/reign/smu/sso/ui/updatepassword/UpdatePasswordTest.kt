/*
 * Drives a stub device through sign-in, the password expiry warning and the change-password form,
 * then asks the stub server to sign in with each password. The new password must give a session
 * and the old one must give null, so the change replaced the credential. setUp starts the server
 * before each test and tearDown stops it afterwards, so no server state carries over to the next
 * test.
 */
package cl.reign.smu.sso.ui.updatepassword

import com.mimera.testing.assertShows
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Device
import stubs.server.StubServer

/** A password changed before the period of appConfig is warned about at log-in and updated. */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theExpiryWarningLeadsToANewPassword() {
        val device = Device().apply { start() }
        device.tap("Iniciar sesión")
        device.type("user_text", "22222222-2")
        device.type("password_text", "Prueba.2024")
        device.tap("submit_button")
        device.assertShows("Tu contraseña vence en")
        device.tap("Actualizar")
        device.type("password_text", "Nueva.2026")
        device.type("confirm_password_text", "Nueva.2026")
        device.tap("Cambiar contraseña")
        device.assertShows("¡Tu contraseña fue actualizada!")
        assertNotNull(StubServer.cognito!!.signIn("22222222-2", "Nueva.2026"))
        assertNull(StubServer.cognito!!.signIn("22222222-2", "Prueba.2024"))
    }
}
