/*
 * Fetches a list of Legal entries from a TosDataSource for one string parameter and hands back the
 * data source's Result unchanged; the dispatcher is only passed up to SuspendUseCase.
 */
package cl.reign.smu.sso.ui.register.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.register.data.TosDataSource
import cl.reign.smu.sso.ui.register.data.entities.Legal
import kotlinx.coroutines.CoroutineDispatcher

class GetTosUseCase(private val dataSource: TosDataSource, coroutineDispatcher: CoroutineDispatcher)
    : SuspendUseCase<String, List<Legal>>(coroutineDispatcher) {

    override suspend fun execute(parameters: String): Result<List<Legal>> = dataSource.getTerms(parameters)

}
