/*
 * Fetches legal terms from the remote source and turns any thrown Exception into a Result.Error
 * instead of letting it propagate.
 */
package cl.reign.smu.sso.ui.register.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.register.data.entities.Legal
import cl.reign.smu.sso.ui.register.data.remote.TosRemoteDataSource

class TosRepository(
    private val remoteDataSource: TosRemoteDataSource
) : TosDataSource {

    /**
     * The remote source returns the list itself, so the list is wrapped in Result.Success here.
     */
    override suspend fun getTerms(formatId: String): Result<List<Legal>> =
        try {
            Result.Success(
                data = remoteDataSource.getTerms(
                    formatId = formatId
                )
            )
        } catch (exception: Exception) {
            Result.Error(exception)
        }
}
