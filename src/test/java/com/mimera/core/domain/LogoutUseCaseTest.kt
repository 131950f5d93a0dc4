/*
 * Signs in, stores a session token, and writes one value into each of two plain shared-preference
 * files. It then runs the logout use case and waits for the result its callback delivers.
 * Afterwards both the app and session access tokens are null and the home preferences are empty.
 * The login preferences still hold the stored rut, so logout clears one file and leaves the other
 * untouched.
 */
package com.mimera.core.domain

import android.content.Context
import com.mimera.core.data.UserPreferences
import com.mimera.core.util.PreferencesUtil
import com.mimera.testing.AppKoin
import com.mimera.testing.signIn
import com.mimera.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LogoutUseCaseTest {

    @After
    fun tearDown() {
        // Both are stopped even when the test fails, so the next test can start the stub server
        // and Koin again.
        stopKoin()
        StubServer.stop()
    }

    @Test
    fun logoutClearsTheSessionAndTheAppsPreferences() {
        StubServer.start()
        val koin = AppKoin.start()
        koin.signIn()
        val preferences = koin.get<UserPreferences>()
        preferences.saveCognitoAccessToken("cognito")
        val context = RuntimeEnvironment.getApplication()
        // Opens the files directly through the context, not through UserPreferences, to check data
        // that the preferences class does not manage.
        fun plain(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        plain(PreferencesUtil.HOME_PREFERENCES).edit().putString("lastSearch", "leche").commit()
        plain(PreferencesUtil.LOGIN_PREFERENCES).edit().putString("rut", "11111111-1").commit()

        var result: Any? = null
        // The use case reports only through its callback, so the test polls with waitUntil until
        // that callback has set the result.
        koin.get<LogoutUseCase>()(null) { result = it }
        waitUntil { result != null }

        assertTrue(result.toString(), result is com.mimera.core.application.Result.Success<*>)
        assertNull(preferences.appAccessToken)
        assertNull(preferences.cognitoAccessToken)
        assertTrue(plain(PreferencesUtil.HOME_PREFERENCES).all.isEmpty())
        assertEquals("11111111-1", plain(PreferencesUtil.LOGIN_PREFERENCES).getString("rut", null))
    }
}
