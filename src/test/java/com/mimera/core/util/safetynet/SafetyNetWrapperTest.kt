/*
 * Saves a device token in the DAO and reads the secret that the wrapper passes to its callback.
 * The deviceToken helper builds a JWT-shaped string whose payload holds only an exp claim, in
 * seconds. A token that expires 600 seconds from now is returned as "DeviceSecret " followed by
 * the token. One that expired a second ago is not used, and the other value is returned instead.
 */
package com.mimera.core.util.safetynet

import com.mimera.testing.AppKoin
import com.mimera.testing.waitUntil
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafetyNetWrapperTest {

    private val koin = AppKoin.start()

    @After
    fun tearDown() = stopKoin()

    private fun deviceToken(exp: Long) = listOf("{\"alg\":\"HS256\"}", "{\"exp\":$exp}", "sig")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    private fun secret(): String {
        var secret: String? = null
        // The secret arrives only through the callback, so it is polled until set.
        koin.get<SafetyNetWrapperContract>().verifyWithRecaptcha { secret = it }
        waitUntil { secret != null }
        return secret!!
    }

    @Test
    fun aStoredDeviceTokenIsUsedOnlyUntilItExpires() {
        val now = System.currentTimeMillis() / 1000
        val valid = deviceToken(now + 600)
        koin.get<SafetyNetTokenDao>().saveToken(valid)
        assertEquals("DeviceSecret $valid", secret())

        koin.get<SafetyNetTokenDao>().saveToken(deviceToken(now - 1))
        assertEquals("placeholder", secret())
    }
}
