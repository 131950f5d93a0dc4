/*
 * Exposes the three token-returning calls of AuthService as suspend functions that give a Result.
 * Each passes its request to the service unchanged and wraps the call in getResult, inherited from
 * RetrofitDataSource. The password recovery calls of AuthService are not wrapped here.
 */
package cl.reign.smu.sso.ui.login.data.remote

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.remote.RetrofitDataSource
import cl.reign.smu.sso.data.remote.entities.RefreshTokenRequest
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginRequest
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginResponse
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginWithFirebaseRequest

class AccessRemoteDataSource(
    private val authService: AuthService
) : RetrofitDataSource() {

    suspend fun login(request: LoginRequest): Result<LoginResponse> =
        getResult { authService.login(request) }

    suspend fun loginWithFirebase(request: LoginWithFirebaseRequest): Result<LoginResponse> =
        getResult { authService.loginWithFirebase(request) }

    suspend fun refreshToken(request: RefreshTokenRequest): Result<LoginResponse> =
        getResult { authService.refreshToken(request) }
}
