/*
 * Wraps the repository's updateEmailResendCode call as a suspend use case that takes no input,
 * handing the dispatcher to SuspendUseCase.
 */
package cl.reign.smu.sso.ui.missinginfo.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.UserDataSource
import cl.reign.smu.sso.domain.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ResendCodeEmailUseCase(
    private val repository: UserDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(coroutineDispatcher) {
    /**
     * The repository's Result is returned as is, with no mapping or extra handling.
     */
    override suspend fun execute(parameters: Unit): Result<Unit> =
        repository.updateEmailResendCode()
}
