/*
 * Sends the two password-recovery calls to AuthService. Each call is passed through getResult,
 * inherited from RetrofitDataSource, so callers get a Result instead of the raw service response.
 */
package cl.reign.smu.sso.ui.forgotpassword.data.remote

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.remote.RetrofitDataSource
import cl.reign.smu.sso.ui.forgotpassword.data.remote.entities.RecoverPasswordConfirmRequest
import cl.reign.smu.sso.ui.forgotpassword.data.remote.entities.RecoverPasswordRequest
import cl.reign.smu.sso.ui.login.data.remote.AuthService
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginResponse

class RecoverPasswordRemoteDataSource(
    private val authService: AuthService
) : RetrofitDataSource() {

    /**
     * The confirm call returns a LoginResponse, so a confirmed reset comes back in the same shape
     * as a login.
     */
    suspend fun confirm(request: RecoverPasswordConfirmRequest): Result<LoginResponse> {
        return getResult { authService.recoverPasswordConfirm(request) }
    }

    /**
     * Asks for recovery; the Unit type means a success carries no payload.
     */
    suspend fun recoverPassword(request: RecoverPasswordRequest): Result<Unit> {
        return getResult { authService.recoverPassword(request) }
    }
}
