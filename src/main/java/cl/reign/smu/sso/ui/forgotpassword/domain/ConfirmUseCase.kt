/*
 * Confirms a password recovery. invoke packs the rut, the new password and the code into Params.
 * execute then hashes the password with SHA-512 and asks the repository to confirm, returning its
 * access-token result unchanged.
 */
package cl.reign.smu.sso.ui.forgotpassword.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.extensions.toSha512
import cl.reign.smu.sso.ui.forgotpassword.data.RecoverPasswordDataSource
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import kotlinx.coroutines.CoroutineDispatcher

class ConfirmUseCase(
    private val repository: RecoverPasswordDataSource,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<ConfirmUseCase.Params, AccessTokens>(dispatcher) {

    override suspend fun execute(parameters: Params): Result<AccessTokens> =
        repository.confirm(
            rut = parameters.rut,
            password = parameters.password.toSha512(),
            code = parameters.code
        )

    suspend operator fun invoke(rut: String, password: String, code: String): Result<AccessTokens> =
        execute(Params(rut, password, code))

    data class Params(val rut: String, val password: String, val code: String)
}
