package com.mimera.smuunimarcapp

import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import cl.reign.smu.sso.SsoActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimera.core.data.UserPreferences
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.testing.AppKoin
import com.mimera.testing.assertShows
import com.mimera.testing.startSignedIn
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Device
import stubs.server.StubServer

/** MainActivity's navigation, reached as a signed-in user does. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    private fun Device.main() = activity as MainActivity

    private fun Device.destination(): NavDestination =
        (main().supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .navController.currentDestination!!

    /** The destination and the graphs it lies in. */
    private fun Device.destinations(): List<Int> = generateSequence(destination()) { it.parent }.map { it.id }.toList()

    /** One signed-in session (signing in is the SSO's job, tested there) walking each rule in turn. */
    @Test
    fun tabsBadgesDrawerLinksAndThemes() {
        val printed = ByteArrayOutputStream()
        val device = startSignedIn(PrintStream(printed, true)).apply { tap("unimarc") }
        // the home's exchange-ready sheet and in-app notice come first
        device.back()
        device.tap("Cerrar")

        // the bottom bar's tabs open their screens; the badge counts the unread, unexpired messages
        val bar = device.main().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(1, bar.getBadge(R.id.notifications)?.number)
        listOf(
            "Mis cupones" to R.id.nav_coupons, "Mi lista" to R.id.myListFragment,
            "Locales" to R.id.nav_branches, "Notificaciones" to R.id.notifications, "Inicio" to R.id.homePage
        ).forEach { (tab, id) ->
            device.tap(tab)
            assertTrue("$tab: ${device.screen()}", id in device.destinations())
        }

        // the drawer's items
        device.tap("Términos y condiciones")
        device.assertShows("Términos y condiciones del club")
        device.back()
        device.tap("Configuración")
        assertTrue(printed.toString(), printed.toString().contains("→ another app: android.settings.APPLICATION_DETAILS_SETTINGS"))

        // a destination needing another theme recreates the activity with it
        val before = device.main()
        AppKoin.start().get<UserPreferences>().theme = R.style.AppTheme_M10
        device.tap("Mis cupones")
        assertNotSame(before, device.main())
        assertEquals(4, UnauthorizedInterceptor.FORMAT_ID_VALUE)

        // a cau:// link is read as https, and its formatId= applies that store's theme
        device.open("cau://deeplink.example/home?formatId=1")
        assertEquals(R.id.homePage, device.destination().id)
        assertEquals(R.style.AppTheme_Accent, AppKoin.start().get<UserPreferences>().theme)
        assertEquals(1, UnauthorizedInterceptor.FORMAT_ID_VALUE)
        // one without a format id keeps the theme
        device.open("cau://deeplink.example/home?formatId=")
        assertEquals(R.id.homePage, device.destination().id)
        assertEquals(R.style.AppTheme_Accent, AppKoin.start().get<UserPreferences>().theme)

        device.tap("Cerrar sesión")
        assertTrue(device.activity is SsoActivity)
    }
}
