/*
 * Logs a user in with a digits-only rut (leading zeros stripped) and a transformed password. It
 * then adds to the returned tokens the days left in a configured password-change window. App
 * config is fetched before login, and its absence only leaves remainingDays null.
 */
package cl.reign.smu.sso.ui.login.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.getDataOrNull
import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.extensions.onlyNumbers
import cl.reign.smu.sso.extensions.toSha512
import cl.reign.smu.sso.ui.login.data.AccessDataSource
import cl.reign.smu.sso.ui.login.data.entities.AccessCredentials
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.updatepassword.data.AppConfigDataSource
import cl.reign.smu.sso.ui.updatepassword.data.entities.DateRangeChangePassword
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.round
import kotlinx.coroutines.CoroutineDispatcher

class LoginUseCase(
    private val dataSource: AccessDataSource,
    private val appConfigDataSource: AppConfigDataSource,
    private val formatId: String,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<LoginUseCase.Params, AccessTokens>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Result<AccessTokens> {
        val appConfigResult = appConfigDataSource.getAppConfig(formatId)

        val credentials = AccessCredentials(
            rut = parameters.rut.onlyNumbers(isRut = true).trimStart('0'),
            password = parameters.password.toSha512()
        )
        return dataSource.login(credentials).map {
            // A missing change date becomes 0, so it falls before any window start.
            val changedAt: Long = it.passwordChangedAt?.time ?: 0L
            val todayDate = Date()
            // Current time truncated to the start of the day
            val todayDateDays = todayDate.time - todayDate.time % TimeUnit.DAYS.toMillis(1)
            val config = appConfigResult.getDataOrNull()
            var remainingPasswordExpirationDays: Int? = null

            // With no configured limit, the fallback of one day after changedAt keeps changedAt <
            // limit true.
            val limit = config?.dateChangePassword?.limit?.time
                ?: changedAt + TimeUnit.DAYS.toMillis(1)

            val isPeriodCorrect = config?.dateChangePassword
                ?.isDateInRangeOrAfter(todayDateDays) ?: false

            // With no start time, the last test compares changedAt with itself and fails.
            if (isPeriodCorrect && changedAt < limit && changedAt < config?.dateChangePassword?.start?.time ?: changedAt) {
                // Past the window's end this is negative, which yields negative days.
                val timeInPeriod =
                    config?.dateChangePassword?.end?.time?.minus(todayDateDays) ?: 0L

                val timeInHours = TimeUnit.MILLISECONDS
                    .toHours(timeInPeriod)
                    .toFloat()
                // Hours are rounded to whole days, for example 64 h / 24 = 2.67, which becomes 3.
                remainingPasswordExpirationDays =
                    round(timeInHours / HOURS_BY_DAY).toInt()
            }

            // remainingDays stays null whenever the condition above fails.
            it.copy(remainingDays = remainingPasswordExpirationDays)
        }
    }

    suspend operator fun invoke(rut: String, password: String): Result<AccessTokens> =
        execute(Params(rut, password))

    data class Params(val rut: String, val password: String)

    /**
     * True for any date at or after start: with a window of 10..20, 15 and 25 give true and 5
     * gives false.
     */
    private fun DateRangeChangePassword.isDateInRangeOrAfter(date: Long): Boolean {
        val isDayInRange = (start.time <= date && date <= end.time)
        val isAfter = date > end.time
        return isDayInRange || isAfter
    }

    companion object {
        private const val HOURS_BY_DAY = 24
    }
}
