/*
 * Wraps each registration endpoint of RegisterService in getResult, so callers receive a Result
 * rather than the raw response. The four calls cover the sign-up steps: a precheck, the
 * registration itself, a confirmation that yields login data, and a retry that yields a Delivery.
 */
package cl.reign.smu.sso.ui.register.data.remote

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.remote.RetrofitDataSource
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginResponse
import cl.reign.smu.sso.ui.register.data.remote.entities.Delivery
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterConfirmRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterResponse
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterRetryRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.TryRegisterRequest

class RegisterRemoteDataSource(
    private val service: RegisterService,
) : RetrofitDataSource() {

    /**
     * The endpoint has no body, so the Result carries only success or failure.
     */
    suspend fun tryRegister(request: TryRegisterRequest): Result<Unit> = getResult {
        service.tryRegister(request)
    }

    suspend fun register(request: RegisterRequest): Result<RegisterResponse> = getResult {
        service.register(request)
    }

    /**
     * Confirmation returns the same LoginResponse type that login uses.
     */
    suspend fun registerConfirm(request: RegisterConfirmRequest): Result<LoginResponse> =
        getResult { service.registerConfirm(request) }

    suspend fun retryRegister(request: RegisterRetryRequest): Result<Delivery> =
        getResult { service.registerRetry(request) }
}
