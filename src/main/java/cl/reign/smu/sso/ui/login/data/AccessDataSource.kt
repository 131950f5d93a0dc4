/*
 * Contract for getting AccessTokens from credentials, a Firebase token or a refresh token, each as
 * a suspend call returning a Result.
 */
package cl.reign.smu.sso.ui.login.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.login.data.entities.AccessCredentials
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens

interface AccessDataSource {

    suspend fun login(credentials:AccessCredentials): Result<AccessTokens>
    suspend fun loginWithFirebase(token: String):Result<AccessTokens>
    suspend fun refreshToken(refreshToken: String): Result<AccessTokens>
}
