/*
 * Declares the Retrofit endpoints for authentication. Three calls yield a LoginResponse token set,
 * and three handle password recovery; the confirm step also yields a LoginResponse. Every call is
 * a POST that sends its request object as the body. Because each is a suspend function, it returns
 * the decoded body directly.
 */
package cl.reign.smu.sso.ui.login.data.remote

import cl.reign.smu.sso.data.remote.entities.RefreshTokenRequest
import cl.reign.smu.sso.ui.forgotpassword.data.remote.entities.RecoverPasswordConfirmRequest
import cl.reign.smu.sso.ui.forgotpassword.data.remote.entities.RecoverPasswordGetMethodsRequest
import cl.reign.smu.sso.ui.forgotpassword.data.remote.entities.RecoverPasswordGetMethodsResponse
import cl.reign.smu.sso.ui.forgotpassword.data.remote.entities.RecoverPasswordRequest
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginRequest
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginResponse
import cl.reign.smu.sso.ui.login.data.remote.entities.LoginWithFirebaseRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    companion object {
        private const val BASE = "auth/"
        private const val AUTHORIZE = BASE + "authorize"
        private const val FIREBASE = BASE + "authorize/firebase"
        private const val REFRESH_TOKEN = BASE + "token/refresh"
        private const val RECOVER_PASSWORD = BASE + "recover/password/"
        private const val RECOVER_PASSWORD_CONFIRM = BASE + "recover/password/confirm"
        private const val RECOVER_PASSWORD_METHODS = BASE + "recover/password/delivery-medium"
    }

    @POST(AUTHORIZE)
    suspend fun login(
        @Body request: LoginRequest
    ): LoginResponse

    @POST(FIREBASE)
    suspend fun loginWithFirebase(
        @Body request: LoginWithFirebaseRequest
    ): LoginResponse

    @POST(REFRESH_TOKEN)
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): LoginResponse

    /**
     * There is no return type, so any response body is dropped and only success or failure
     * matters.
     */
    @POST(RECOVER_PASSWORD)
    suspend fun recoverPassword(
        @Body request: RecoverPasswordRequest
    )

    @POST(RECOVER_PASSWORD_METHODS)
    suspend fun recoverPasswordGetMethods(
        @Body request: RecoverPasswordGetMethodsRequest
    ): RecoverPasswordGetMethodsResponse

    @POST(RECOVER_PASSWORD_CONFIRM)
    suspend fun recoverPasswordConfirm(
        @Body request: RecoverPasswordConfirmRequest
    ): LoginResponse
}
