/*
 * Reads user info from the data source and maps the Result through toSsoUser, attaching the access
 * tokens given as the parameter. The tokens are not passed to the data source itself.
 */
package cl.reign.smu.sso.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.UserDataSource
import cl.reign.smu.sso.data.entities.toSsoUser
import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.entities.SsoUser
import kotlinx.coroutines.CoroutineDispatcher

class GetUserInfoUseCase(
    private val repository: UserDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<AccessTokens, SsoUser>(coroutineDispatcher) {

    override suspend fun execute(
        parameters: AccessTokens
    ): Result<SsoUser> =
        repository.getInfo().map { it.toSsoUser(accessTokens = parameters) }

}
