package cl.reign.smu.sso.ui.login

import androidx.navigation.fragment.NavHostFragment
import com.mimera.core.data.UserPreferences
import com.mimera.smuunimarcapp.MainActivity
import com.mimera.smuunimarcapp.R
import com.mimera.testing.AppKoin
import com.mimera.testing.startSignedIn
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

/** S2 and A2: logging in with RUT and password from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    private fun loginScreen(rut: String, password: String) = Device().apply {
        start()
        tap("Iniciar sesión")
        type("user_text", rut)
        type("password_text", password)
    }

    @Test
    fun theSsoTokensAreTradedForTheAppsAndTheSwitcherOpens() {
        val device = startSignedIn()

        val main = device.activity as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        assertEquals(R.id.switcher, host.navController.currentDestination?.id)
        val preferences = AppKoin.start().get<UserPreferences>()
        assertNotNull(preferences.appAccessToken)
        assertNotNull(preferences.cognitoAccessToken)
    }

    @Test
    fun aWrongPasswordThreeTimesOffersRecoveryAndAnUnknownUserOffersRegistration() {
        val device = loginScreen("11111111-1", "Otra.2024")
        device.tap("submit_button")
        assertTrue(device.screen(), device.screen().contains("RUT o contraseña incorrectos"))
        device.tap("submit_button")
        device.tap("submit_button")
        assertTrue(device.screen(), device.screen().contains("\"Recuperar contraseña\" [tap]"))

        device.back()
        device.type("user_text", "99999999-9")
        device.tap("submit_button")
        assertTrue(device.screen(), device.screen().contains("No encontramos una cuenta con este RUT"))
    }
}
