/*
 * Signs a user in on the stub server, then stores a refused access token next to the real refresh
 * and id tokens in the app's preferences. Koin's remote user data source then reads the profile.
 * The read must still succeed, and the stored access token must change, which shows that a refresh
 * ran and its tokens were saved. The phone change sends a code by SMS, and the test reads that
 * code from the captured messages. Verifying with a wrong code fails with CodeMismatch, and the
 * sent code returns the new phone.
 */
package com.mimera.core.data.source.remote

import cl.reign.smu.sso.data.entities.SsoError
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.SetUserInfoRequest
import com.mimera.core.data.source.UserDataSource
import com.mimera.testing.AppKoin
import com.mimera.testing.Messages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Core's profile calls go through SmuSso.getDataSource to the users API; an access token the
 * API refuses is refreshed and the new tokens reach the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class UserRemoteDataSourceTest {

    @get:Rule
    val messages = Messages()

    @Test
    fun theProfileIsReadAfterARefreshAndThePhoneChangesWithItsCode() {
        val koin = AppKoin.start()
        val session = StubServer.cognito!!.signIn("11111111-1", "Prueba.2024")!!
        val preferences = koin.get<UserPreferences>()
        // A value the API refuses, so the first profile call has to pass through the refresh that
        // uses the stored refresh token.
        preferences.saveCognitoAccessToken("refused")
        preferences.saveCognitoRefreshToken(session.refreshToken)
        preferences.saveCognitoIdToken(session.idToken)
        val users = koin.get<UserDataSource>(named("remoteUser"))

        assertEquals("Camila", users.getUserInfo().blockingFirst().name)
        // Only a completed refresh replaces the stored value, so this proves the new tokens
        // reached the preferences, not only the request.
        assertNotEquals("refused", preferences.cognitoAccessToken)

        users.setUserPhone(SetUserInfoRequest(phone = "+56955555555")).blockingGet()
        // The six digits after the fixed SMS text in the messages rule's capture. If no such SMS
        // was printed, find returns null and the !! fails the test.
        val code = Regex("\\[SMS to \\+56955555555] Tu código Unimarc es (\\d{6})").find(messages.toString())!!.groupValues[1]
        users.verifyPhone("000000").test().await().assertError(SsoError.CodeMismatch::class.java)
        assertEquals("+56955555555", users.verifyPhone(code).blockingGet().phone)
    }
}
