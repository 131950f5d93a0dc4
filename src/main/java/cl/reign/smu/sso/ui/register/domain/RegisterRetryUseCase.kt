/*
 * Asks RegisterDataSource.retry for a new Method, keyed by a single string, and passes its Result
 * back unchanged.
 */
package cl.reign.smu.sso.ui.register.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method
import cl.reign.smu.sso.ui.register.data.RegisterDataSource
import kotlinx.coroutines.CoroutineDispatcher

class RegisterRetryUseCase(private val dataSource: RegisterDataSource,
                           coroutineDispatcher: CoroutineDispatcher)
    : SuspendUseCase<String, Method>(coroutineDispatcher) {

    /**
     * The return type is inferred from retry, so retry must keep returning Result<Method> for this
     * override to compile.
     */
    override suspend fun execute(parameters: String) = dataSource.retry(parameters)

}
