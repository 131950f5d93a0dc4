/*
 * Loads the password-change configuration, preferring the copy held in the local store and
 * otherwise fetching it remotely, turning its text dates into Date values and caching the result.
 * Any exception, including a date string that cannot be parsed, comes back as Result.Error instead
 * of being thrown.
 */
package cl.reign.smu.sso.ui.updatepassword.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.updatepassword.data.entities.AppConfig
import cl.reign.smu.sso.ui.updatepassword.data.entities.DateRangeChangePassword
import cl.reign.smu.sso.ui.updatepassword.data.local.AppConfigLocalDataSource
import cl.reign.smu.sso.ui.updatepassword.data.remote.AppConfigRemoteDataSource
import java.text.SimpleDateFormat
import java.util.Locale

class AppConfigRepository(
    private val remote: AppConfigRemoteDataSource,
    private val local: AppConfigLocalDataSource
) : AppConfigDataSource {

    /**
     * One shared parser for every call; parse throws ParseException when the text does not start
     * in year-month-day form.
     */
    private val dateParser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override suspend fun getAppConfig(formatId: String): Result<AppConfig> {
        return try {
            // Use the cached config if present, otherwise fetch it remotely and cache it
            val config = local.getAppConfig() ?: kotlin.run {
                // When no remote entry matches, remoteConfig is null, and an AppConfig with a null
                // range is still cached, so later calls skip the remote lookup.
                val remoteConfig = remote.get(formatId)
                AppConfig(
                    remoteConfig?.dateChangePassword?.let { changePassword ->
                        DateRangeChangePassword(
                            dateParser.parse(changePassword.start)!!,
                            dateParser.parse(changePassword.end)!!,
                            changePassword.limitDate?.let { dateParser.parse(it) }
                        )
                    }
                ).also { local.saveAppConfig(it) }
            }
            Result.Success(config)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

}
