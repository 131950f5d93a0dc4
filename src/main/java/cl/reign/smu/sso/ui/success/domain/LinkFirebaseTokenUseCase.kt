/*
 * Links a Firebase token through the repository and, if that call succeeds, turns the returned
 * record into an SsoUser that carries the caller's access tokens.
 */
package cl.reign.smu.sso.ui.success.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.UserDataSource
import cl.reign.smu.sso.data.entities.toSsoUser
import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.entities.SsoUser
import kotlinx.coroutines.CoroutineDispatcher

class LinkFirebaseTokenUseCase(
    private val repository: UserDataSource,
    coroutineDispatcher: CoroutineDispatcher
): SuspendUseCase<LinkFirebaseTokenUseCase.Params, SsoUser>(coroutineDispatcher) {
    override suspend fun execute(parameters: Params): Result<SsoUser> {
        // The access tokens are never sent to the repository; they are only attached to the mapped
        // user.
        return repository.linkFirebaseToken(parameters.firebaseToken).map {
            it.toSsoUser(parameters.accessTokens)
        }
    }

    data class Params(
        val accessTokens: AccessTokens,
        val firebaseToken: String
    )
}
