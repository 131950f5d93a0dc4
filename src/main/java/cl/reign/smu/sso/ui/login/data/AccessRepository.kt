/*
 * Implements AccessDataSource by sending each request through AccessRemoteDataSource and turning
 * the reply into AccessTokens. All three methods follow the same chain: build a request object,
 * call the remote source, convert the reply with toAccessTokens inside map, pass it through save,
 * then apply mapToSsoError from RepositoryMapper. Because save writes to TokenDao and then returns
 * its argument, the tokens handed to the caller are the same object that was stored.
 */
package cl.reign.smu.sso.ui.login.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.local.TokenDao
import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.data.mapper.RepositoryMapper
import cl.reign.smu.sso.data.remote.entities.RefreshTokenRequest
import cl.reign.smu.sso.extensions.toAccessTokens
import cl.reign.smu.sso.ui.login.data.entities.AccessCredentials
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.data.remote.AccessRemoteDataSource
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginRequest
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginWithFirebaseRequest

class AccessRepository(
    private val remoteDataSource: AccessRemoteDataSource,
    private val tokenDao: TokenDao
) : AccessDataSource, RepositoryMapper {
    override suspend fun login(credentials:AccessCredentials): Result<AccessTokens> {
        val loginRequest =
            LoginRequest(credentials.rut, credentials.password)
        // Saving happens inside the map lambda, so storing the tokens is part of the same suspend
        // call that fetches them.
        return remoteDataSource.login(loginRequest)
            .map { save(it.toAccessTokens()) }
            .mapToSsoError()
    }

    override suspend fun loginWithFirebase(token: String): Result<AccessTokens> {
        val loginRequest =
            LoginWithFirebaseRequest(token)
        return remoteDataSource.loginWithFirebase(loginRequest)
            .map { save(it.toAccessTokens()) }
            .mapToSsoError()
    }

    override suspend fun refreshToken(refreshToken: String): Result<AccessTokens> {
        // A refresh reply goes through the same toAccessTokens and save steps as a login reply.
        val request = RefreshTokenRequest(refreshToken)
        return remoteDataSource.refreshToken(request)
            .map { save(it.toAccessTokens()) }
            .mapToSsoError()
    }

    // Persists the tokens locally and hands them back for chaining.
    private fun save(tokens: AccessTokens): AccessTokens {
        tokenDao.saveTokens(tokens)
        return tokens
    }
}
