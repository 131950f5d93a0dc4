/*
 * Loads the app configuration for a format id, passing the string parameter straight to the data
 * source. The base class runs this on the given dispatcher and turns thrown errors into
 * Result.Error.
 */
package cl.reign.smu.sso.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.updatepassword.data.AppConfigDataSource
import cl.reign.smu.sso.ui.updatepassword.data.entities.AppConfig
import kotlinx.coroutines.CoroutineDispatcher

class GetAppConfigUseCase(
    private val repository: AppConfigDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<String, AppConfig>(coroutineDispatcher) {

    override suspend fun execute(
        parameters: String
    ): Result<AppConfig> =
        repository.getAppConfig(formatId = parameters)

}
