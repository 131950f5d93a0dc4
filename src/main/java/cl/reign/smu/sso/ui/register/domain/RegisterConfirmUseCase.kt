/*
 * Confirms a registration by forwarding a rut and a code to RegisterDataSource.confirm and
 * returning its Result of AccessTokens as is.
 */
package cl.reign.smu.sso.ui.register.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.register.data.RegisterDataSource
import kotlinx.coroutines.CoroutineDispatcher

class RegisterConfirmUseCase(private val dataSource: RegisterDataSource,
                             coroutineDispatcher: CoroutineDispatcher)
    : SuspendUseCase<RegisterConfirmUseCase.Params, AccessTokens>(coroutineDispatcher) {

    data class Params(val rut: String, val code: String)

    override suspend fun execute(parameters: Params): Result<AccessTokens> =
            dataSource.confirm(parameters.rut, parameters.code)

    /**
     * Lets callers pass rut and code directly; it wraps them in Params and calls execute straight
     * away, not through any entry point of SuspendUseCase.
     */
    suspend operator fun invoke(rut: String, code: String) = execute(Params(rut, code))
}
