/*
 * Hands the single string parameter straight to the data source's Firebase login and returns its
 * result unchanged, with no validation or mapping.
 */
package cl.reign.smu.sso.ui.login.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.login.data.AccessDataSource
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import kotlinx.coroutines.CoroutineDispatcher

class LoginWithFirebaseUseCase(
    private val dataSource: AccessDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<String, AccessTokens>(coroutineDispatcher) {

    /**
     * An empty string is forwarded as is.
     */
    override suspend fun execute(parameters: String): Result<AccessTokens> {
        return dataSource.loginWithFirebase(parameters)
    }
}
