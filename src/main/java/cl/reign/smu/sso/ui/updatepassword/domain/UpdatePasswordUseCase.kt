/*
 * Updates the password through UserDataSource, passing both passwords through toSha512 first. The
 * returned entity becomes an SsoUser built with the caller's access tokens, and the work runs on
 * the dispatcher given to SuspendUseCase.
 */
package cl.reign.smu.sso.ui.updatepassword.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.UserDataSource
import cl.reign.smu.sso.data.entities.toSsoUser
import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.extensions.toSha512
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.entities.SsoUser
import kotlinx.coroutines.CoroutineDispatcher

class UpdatePasswordUseCase(
    private val repository: UserDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<UpdatePasswordUseCase.Params, SsoUser>(coroutineDispatcher) {
    /**
     * map turns the repository Result into Result<SsoUser>, and the tokens passed to toSsoUser
     * come from Params, not the response.
     */
    override suspend fun execute(parameters: Params): Result<SsoUser> =
        repository.updatePassword(parameters.oldPassword.toSha512(), parameters.newPassword.toSha512())
            .map { it.toSsoUser(parameters.accessTokens) }

    /**
     * Callers pass passwords unconverted; execute applies toSha512 itself.
     */
    data class Params(
        val accessTokens: AccessTokens,
        val oldPassword: String,
        val newPassword: String,
    )
}
