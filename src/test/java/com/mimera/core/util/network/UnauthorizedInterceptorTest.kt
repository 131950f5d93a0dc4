/*
 * Exercises the HTTP layer's handling of refused, outdated and unreachable requests. It goes
 * through the APIs that Koin provides, against the stub server, with a signed-in session. A
 * rejected app token is refreshed, and both stored tokens change. A refusal on the auth path
 * triggers no refresh. A refused refresh clears the session and starts the splash activity. A
 * minimum version above the app's opens a non-cancelable alert. An unknown host shows the
 * connection error dialog. The last three tests need a screen to be open, because their effects
 * are shown in it.
 */
package com.mimera.core.util.network

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.TokenRequest
import com.mimera.core.network.AuthApi
import com.mimera.core.network.UserApi
import com.mimera.core.util.tos.TosFragment
import com.mimera.core.util.tos.TosFragmentArgs
import com.mimera.core.util.view.ConnErrMessage
import com.mimera.smuunimarcapp.SplashActivity
import com.mimera.testing.AppKoin
import com.mimera.testing.HostActivity
import com.mimera.testing.signIn
import com.mimera.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class UnauthorizedInterceptorTest {

    private lateinit var koin: Koin
    private lateinit var preferences: UserPreferences

    @Before
    fun setUp() {
        // The server must run before sign-in, which talks to it. tearDown stops Koin and then the
        // server, the reverse of this order.
        StubServer.start()
        koin = AppKoin.start()
        preferences = koin.get()
        koin.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
        StubServer.stop()
    }

    /** A screen of the app, on whose bus the session events land. */
    private fun openScreen(): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The literal legal text gives the fragment content without any fetch, and the dash only
        // fills the argument.
        val fragment = TosFragment().apply { arguments = TosFragmentArgs(legalText = "-").toBundle() }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun theStoredAppTokenIsSentAndRefreshedWhenTheServerRejectsIt() {
        assertEquals("Camila", koin.get<UserApi>().getAppUserInfo().blockingGet().name)

        // Kept so the test can show the refresh replaced the refresh token as well as the access
        // token.
        val refreshToken = preferences.appRefreshToken
        // A token the stub server rejects, so the next call only succeeds through a refresh.
        preferences.saveAppAccessToken("expired")
        assertEquals("Camila", koin.get<UserApi>().getAppUserInfo().blockingGet().name)
        assertNotEquals("expired", preferences.appAccessToken)
        assertNotEquals(refreshToken, preferences.appRefreshToken)
    }

    @Test
    fun aRefusalUnderTheAuthPathRefreshesNoToken() {
        val refreshToken = preferences.appRefreshToken
        // The test expects this token request to fail. The unchanged refresh token shows that no
        // refresh was attempted on the auth path.
        val request = TokenRequest("authorization_cognito", "unknown", "-", "-", "-")

        assertTrue(runCatching { koin.get<AuthApi>().getToken(request).blockingGet() }.isFailure)
        assertEquals(refreshToken, preferences.appRefreshToken)
    }

    @Test
    fun aRefreshTheServerRefusesLogsOutAndGoesBackToTheStart() {
        val activity = openScreen()
        preferences.saveAppAccessToken("expired")
        // With an unknown refresh token the refresh itself fails. This is the case that ends the
        // session.
        preferences.saveAppRefreshToken("unknown")

        assertTrue(runCatching { koin.get<UserApi>().getAppUserInfo().blockingGet() }.isFailure)
        // Logout and navigation follow the failed call and are not part of it. So the test waits
        // for the started activity before it checks the cleared preferences.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertNull(preferences.appAccessToken)
        assertNull(preferences.cognitoAccessToken)
        assertEquals(SplashActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anOutdatedAppGetsTheBlockingUpdateDialog() {
        openScreen()
        // Raising the stub's minimum app version code is what makes the next answer demand an
        // update.
        StubServer.authService!!.minimumAppVersionCode = 4000

        // The call's own outcome is ignored; only the dialog it triggers is checked.
        runCatching { koin.get<UserApi>().getAppUserInfo().blockingGet() }
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Not cancelable, so the back key or a tap outside cannot dismiss it.
        assertEquals(false, shadowOf(dialog as Dialog).isCancelable)
    }

    @Test
    fun anUnknownHostShowsTheNoConnectionMessage() {
        openScreen()
        // A service built directly on a host in the reserved .invalid domain. The name never
        // resolves, so the call fails with an unknown host.
        val api = RetrofitProvider.getService<UserApi>("https://offline.invalid/user/")

        assertTrue(runCatching { api.getAppUserInfo().blockingGet() }.isFailure)
        waitUntil { ShadowDialog.getLatestDialog() is ConnErrMessage }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
