/*
 * Writes an app access token into the preferences and reads the profile that the TokenInfo from
 * Koin decodes from it. The jwt helper encodes a header, a payload and a signature, each as
 * URL-safe Base64 without padding, and joins them with dots. So only the payload's data object
 * carries test content. A stored value that is not in that shape gives the empty profile: a null
 * name and a total balance of -1.
 */
package com.mimera.core.di

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.TokenInfo
import com.mimera.testing.AppKoin
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenInfoTest {

    /**
     * JUnit builds a new instance for each test, so Koin starts once per test, and tearDown stops
     * it so the next start succeeds.
     */
    private val koin = AppKoin.start()

    @After
    fun tearDown() = stopKoin()

    private fun jwt(payload: String) = listOf("{\"alg\":\"HS256\"}", payload, "signature")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    @Test
    fun profileIsReadFromTheAppTokenPayload() {
        koin.get<UserPreferences>().saveAppAccessToken(
            jwt("{\"data\":{\"name\":\"Ana\",\"totalBalance\":1500,\"rutHash\":\"ab12\"}}")
        )
        val profile = koin.get<TokenInfo>().data
        assertEquals("Ana", profile.name)
        assertEquals(1500, profile.totalBalance)
        assertEquals("ab12", profile.rutHash)
    }

    @Test
    fun aTokenThatIsNoJwtGivesTheEmptyProfile() {
        koin.get<UserPreferences>().saveAppAccessToken("not-a-jwt")
        val profile = koin.get<TokenInfo>().data
        assertNull(profile.name)
        assertEquals(-1, profile.totalBalance)
    }
}
