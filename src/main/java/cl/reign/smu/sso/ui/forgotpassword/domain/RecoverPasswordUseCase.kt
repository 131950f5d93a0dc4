/*
 * Starts a password recovery for a rut through the repository, passing the given Type along.
 * invoke packs both arguments into Params, and execute forwards them unchanged, returning the
 * repository's Unit result.
 */
package cl.reign.smu.sso.ui.forgotpassword.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.forgotpassword.data.RecoverPasswordDataSource
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Type
import kotlinx.coroutines.CoroutineDispatcher

class RecoverPasswordUseCase(
    private val repository: RecoverPasswordDataSource,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<RecoverPasswordUseCase.Params, Unit>(dispatcher) {

    /**
     * No checks happen here, so an empty or malformed rut reaches the repository as-is.
     */
    override suspend fun execute(parameters: Params): Result<Unit> =
        repository.recoverPasswordBy(parameters.rut, parameters.type)

    suspend operator fun invoke(rut: String, type: Type): Result<Unit> =
        execute(Params(rut, type))

    data class Params(val rut: String, val type: Type)
}
