/*
 * Submits a verification code to the user data source's updateEmailVerify call. The user entity it
 * returns is mapped to an SsoUser built with the caller's access tokens.
 */
package cl.reign.smu.sso.ui.missinginfo.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.UserDataSource
import cl.reign.smu.sso.data.entities.toSsoUser
import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.entities.SsoUser
import kotlinx.coroutines.CoroutineDispatcher

class VerifyUserEmailUseCase(
    private val repository: UserDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<VerifyUserEmailUseCase.Params, SsoUser>(coroutineDispatcher) {
    override suspend fun execute(parameters: Params): Result<SsoUser> {
        // The code string reaches the repository unchanged; nothing here trims or validates it.
        val result = repository.updateEmailVerify(parameters.code)
        // The tokens are not part of the request; they only feed toSsoUser on the returned entity.
        return result.map {
            it.toSsoUser(parameters.tokens)
        }
    }

    data class Params(val tokens: AccessTokens, val code: String)
}
