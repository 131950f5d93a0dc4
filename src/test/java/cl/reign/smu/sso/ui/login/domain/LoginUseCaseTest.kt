/*
 * Runs LoginUseCase against two fake data sources and reads remainingDays from its success. The
 * fake login returns tokens whose last field is the password's change date. The fake config
 * returns the change-password period with an optional limit. All times are whole days from the
 * start of the current UTC day, so the expected counts are exact.
 */
package cl.reign.smu.sso.ui.login.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.login.data.AccessDataSource
import cl.reign.smu.sso.ui.login.data.entities.AccessCredentials
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.updatepassword.data.AppConfigDataSource
import cl.reign.smu.sso.ui.updatepassword.data.entities.AppConfig
import cl.reign.smu.sso.ui.updatepassword.data.entities.DateRangeChangePassword
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The password-expiry days LoginUseCase derives from appConfig's period and the password's date. */
class LoginUseCaseTest {

    private val day = TimeUnit.DAYS.toMillis(1)
    /**
     * Subtracting it % day floors the current time to midnight UTC, so offsets such as today + 10
     * * day fall on day boundaries.
     */
    private val today = System.currentTimeMillis().let { it - it % day }

    private fun remainingDays(changedAt: Long?, start: Long, end: Long, limit: Long? = null): Int? = runBlocking {
        val access = object : AccessDataSource {
            override suspend fun login(credentials: AccessCredentials) =
                Result.Success(AccessTokens("a", "i", "r", changedAt?.let { Date(it) }))
            override suspend fun loginWithFirebase(token: String) = throw UnsupportedOperationException()
            override suspend fun refreshToken(refreshToken: String) = throw UnsupportedOperationException()
        }
        val config = object : AppConfigDataSource {
            override suspend fun getAppConfig(formatId: String) =
                Result.Success(AppConfig(DateRangeChangePassword(Date(start), Date(end), limit?.let { Date(it) })))
        }
        (LoginUseCase(access, config, "0", Dispatchers.Unconfined)("11.111.111-1", "Prueba.2024") as Result.Success).data.remainingDays
    }

    @Test
    fun daysLeftInThePeriodForAPasswordChangedBeforeItsStart() {
        // The password was changed 400 days ago, before a period that began 5 days ago and ends 10
        // days from today, so 10 days remain.
        assertEquals(10, remainingDays(changedAt = today - 400 * day, start = today - 5 * day, end = today + 10 * day))
    }

    @Test
    fun pastTheEndTheDaysAreNegative() {
        // The period ended 3 days ago, so the count goes to −3 instead of stopping at zero.
        assertEquals(-3, remainingDays(changedAt = today - 400 * day, start = today - 30 * day, end = today - 3 * day))
    }

    @Test
    fun noCountdownBeforeTheStartOrForAPasswordChangedInThePeriodOrAfterTheLimit() {
        // Three cases: a period that starts in 2 days; a password changed 2 days ago, inside a
        // period that began 5 days ago; and a password changed 20 days ago, after a limit set 30
        // days back.
        assertNull(remainingDays(changedAt = today - 400 * day, start = today + 2 * day, end = today + 30 * day))
        assertNull(remainingDays(changedAt = today - 2 * day, start = today - 5 * day, end = today + 10 * day))
        assertNull(remainingDays(changedAt = today - 20 * day, start = today - 5 * day, end = today + 10 * day, limit = today - 30 * day))
    }
}
