/*
 * Sends a new first name and last name to the user data source. The updated user entity it returns
 * is turned into an SsoUser that carries the caller's access tokens. Params bundles the tokens
 * with the two names.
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

class UpdateUserNamesInfoUseCase(
    private val repository: UserDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<UpdateUserNamesInfoUseCase.Params, SsoUser>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Result<SsoUser> {
        // Only the name and last name are supplied; the last two arguments are always passed as
        // null.
        val result = repository.updateNamesInfo(parameters.name, parameters.lastName, null, null)
        // The tokens are never sent to the repository; they are only attached when toSsoUser
        // converts the returned entity.
        return result.map {
            it.toSsoUser(parameters.tokens)
        }
    }

    /**
     * name and lastName are nullable and are forwarded exactly as given.
     */
    data class Params(val tokens: AccessTokens, val name: String?, val lastName: String?)
}
