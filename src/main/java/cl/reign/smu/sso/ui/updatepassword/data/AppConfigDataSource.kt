/*
 * Contract for loading the app configuration for a format id, wrapped in a Result.
 */
package cl.reign.smu.sso.ui.updatepassword.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.updatepassword.data.entities.AppConfig

interface AppConfigDataSource {

    suspend fun getAppConfig(formatId: String): Result<AppConfig>

}
