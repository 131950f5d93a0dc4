/*
 * Declares the registration endpoints for Retrofit, each a suspending POST that sends its request
 * object as the body.
 */
package cl.reign.smu.sso.ui.register.data.remote

import cl.reign.smu.sso.ui.login.data.remote.entities.LoginResponse
import cl.reign.smu.sso.ui.register.data.remote.entities.Delivery
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterConfirmRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterResponse
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterRetryRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.TryRegisterRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface RegisterService {

    /**
     * With no return type only the HTTP outcome matters; a non-2xx response makes Retrofit throw
     * an HttpException.
     */
    @POST("auth/try-register")
    suspend fun tryRegister(@Body request: TryRegisterRequest)

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): RegisterResponse

    /**
     * Paths are relative to the Retrofit instance's base URL, so they start without a slash.
     */
    @POST("auth/register/confirm")
    suspend fun registerConfirm(@Body request: RegisterConfirmRequest): LoginResponse

    @POST("auth/register/retry")
    suspend fun registerRetry(@Body request: RegisterRetryRequest): Delivery
}
