/*
 * Declares a suspending fetch of legal documents for a format id.
 */
package cl.reign.smu.sso.ui.register.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.register.data.entities.Legal

interface TosDataSource {
    suspend fun getTerms(formatId: String): Result<List<Legal>>
}
