/*
 * Implements RecoverPasswordDataSource by wrapping its arguments in request objects for the remote
 * source and converting each result with mapToSsoError.
 */
package cl.reign.smu.sso.ui.forgotpassword.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.local.TokenDao
import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.data.mapper.RepositoryMapper
import cl.reign.smu.sso.extensions.toAccessTokens
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Type
import cl.reign.smu.sso.ui.forgotpassword.data.remote.RecoverPasswordRemoteDataSource
import cl.reign.smu.sso.ui.forgotpassword.data.remote.entities.RecoverPasswordConfirmRequest
import cl.reign.smu.sso.ui.forgotpassword.data.remote.entities.RecoverPasswordRequest
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens

class RecoverPasswordRepository(
    private val remote: RecoverPasswordRemoteDataSource,
    private val tokenDao: TokenDao
) : RecoverPasswordDataSource, RepositoryMapper {

    override suspend fun confirm(rut: String, password: String, code: String): Result<AccessTokens> {
        // A successful confirm response is turned into AccessTokens, which are saved through
        // tokenDao before being returned; the save runs inside map, before the error conversion.
        return remote
            .confirm(RecoverPasswordConfirmRequest(rut, password, code))
            .map { it.toAccessTokens().also { accessTokens -> tokenDao.saveTokens(accessTokens) } }
            .mapToSsoError()
    }

    override suspend fun recoverPasswordBy(rut: String, type: Type): Result<Unit> {
        // Only the Type's value goes into the request; this call returns no tokens and saves
        // nothing.
        return remote
            .recoverPassword(RecoverPasswordRequest(rut, type.value))
            .mapToSsoError()
    }
}
