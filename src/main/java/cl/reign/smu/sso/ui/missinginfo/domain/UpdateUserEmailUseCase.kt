package cl.reign.smu.sso.ui.missinginfo.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.UserDataSource
import cl.reign.smu.sso.domain.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Asks to change the user's email; the server sends a code to it and answers with where it went.
 */
class UpdateUserEmailUseCase(
    private val repository: UserDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<UpdateUserEmailUseCase.Params, String>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Result<String> =
        repository.updateEmail(parameters.email)

    data class Params(val email: String)
}
