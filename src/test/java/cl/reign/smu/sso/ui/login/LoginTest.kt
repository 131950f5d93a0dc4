/*
 * Drives the login screen against StubServer: a wrong password, then an unknown RUT, then the
 * right pair. It then checks that MainActivity opens on the switcher destination and that
 * UserPreferences holds both the app token and the Cognito token.
 */
package cl.reign.smu.sso.ui.login

import androidx.navigation.fragment.NavHostFragment
import cl.reign.smu.sso.SsoActivity
import com.mimera.core.data.UserPreferences
import com.mimera.smuunimarcapp.MainActivity
import com.mimera.smuunimarcapp.R
import com.mimera.testing.AppKoin
import com.mimera.testing.assertShows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Device
import stubs.server.StubServer

/**
 * The sign-in opens, refuses a wrong password and an unknown
 * RUT, and logging in hands the SSO's tokens to the app, which trades them and opens the switcher.
 * One session: the SSO's screens don't start twice in one test JVM (see README).
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * StubServer runs only for the span of each test and is stopped in tearDown.
     */
    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun wrongPasswordUnknownUserThenTheTokensAreTradedAndTheSwitcherOpens() {
        val device = Device().apply { start() }
        assertTrue(device.activity is SsoActivity)
        device.assertShows("#sign_in_button \"Iniciar sesión\"")
        device.tap("Iniciar sesión")

        device.type("user_text", "11111111-1")
        device.type("password_text", "Otra.2024")
        device.tap("submit_button")
        device.assertShows("RUT o contraseña incorrectos")
        // Two more submits with the same wrong password bring up a tappable "Recuperar
        // contraseña"; back leaves it before the next attempt.
        device.tap("submit_button")
        device.tap("submit_button")
        device.assertShows("\"Recuperar contraseña\" [tap]")
        device.back()

        // Only the RUT is retyped here; the password field is not typed again.
        device.type("user_text", "99999999-9")
        device.tap("submit_button")
        device.assertShows("No encontramos una cuenta con este RUT")
        device.back()

        device.type("user_text", "11111111-1")
        device.type("password_text", "Prueba.2024")
        device.tap("submit_button")
        // Polls up to 40 × 250 ms = 10 s for MainActivity to replace the SSO's activity; if it
        // never does, the cast below fails.
        repeat(40) { if (device.activity !is MainActivity) device.wait(250) }
        val main = device.activity as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        // R.id.switcher as the current destination shows that the app moved past the login.
        assertEquals(R.id.switcher, host.navController.currentDestination?.id)
        // AppKoin.start() gives the app's UserPreferences, where both tokens from the exchange
        // must now be saved.
        val preferences = AppKoin.start().get<UserPreferences>()
        assertNotNull(preferences.appAccessToken)
        assertNotNull(preferences.cognitoAccessToken)
    }
}
