/*
 * Base for use cases that return a Result. invoke runs the subclass's execute on the dispatcher
 * given at construction and returns any Throwable as Result.Error instead of throwing it.
 */
package cl.reign.smu.sso.domain

import cl.reign.smu.sso.data.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class SuspendUseCase<Params, Results>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(parameters: Params): Result<Results> =
        try {
            withContext(coroutineDispatcher) {
                execute(parameters)
            }
        } catch (e: Throwable) {
            Result.Error(e)
        }

    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: Params): Result<Results>
}
