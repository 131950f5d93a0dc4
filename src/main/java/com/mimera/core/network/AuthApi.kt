/*
 * Declares the Retrofit contract for authentication (token exchange, registration with its retries
 * and confirmation, login, and password recovery) and builds the client that serves it. create()
 * assembles an OkHttp client from Koin-provided interceptors plus a Flipper interceptor, then
 * hands it to Retrofit with Gson conversion and RxJava3 adapters. Most routes are absolute URLs
 * that bypass the base URL; only the token and tryAuthorize routes resolve against it. Nothing
 * goes over the network until the returned Single or Completable is subscribed.
 */
package com.mimera.core.network

import com.mimera.core.data.entity.AuthApiResponse
import com.mimera.core.data.entity.GetResetMethodsResponse
import com.mimera.core.data.entity.LoginRequest
import com.mimera.core.data.entity.NewPasswordRequest
import com.mimera.core.data.entity.RegisterApiResponse
import com.mimera.core.data.entity.RegisterEmailRequest
import com.mimera.core.data.entity.RegisterFirebaseRequest
import com.mimera.core.data.entity.RegisterFirebaseRetryRequest
import com.mimera.core.data.entity.RegisterRequest
import com.mimera.core.data.entity.RegisterRetryRequest
import com.mimera.core.data.entity.ResetPasswordPhoneConfirmation
import com.mimera.core.data.entity.ResetPasswordRequest
import com.mimera.core.data.entity.ResetPasswordResponse
import com.mimera.core.data.entity.ResetPasswordRutRequest
import com.mimera.core.data.entity.SignConfirmationApiResponse
import com.mimera.core.data.entity.TokenRequest
import com.mimera.core.data.entity.TokenResponse
import com.mimera.core.data.entity.TryAuthorizeRequest
import com.mimera.core.data.entity.TryAuthorizeResponse
import com.mimera.core.util.network.FlipperInterceptorProvider
import com.mimera.core.util.network.RetrofitProvider
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    /**
     * Route constants live here so the annotations can use them as compile-time constants.
     * Absolute ones override the base URL set in create; relative ones are appended to it.
     */
    companion object Factory {

        private const val GET_TOKEN = "token"
        private const val REGISTER = "https://auth-gateway.example/prod/auth/register"
        private const val REGISTER_CONFIRM = "https://auth-gateway.example/prod/auth/register/confirm/{registersPendingId}"
        private const val REGISTER_EMAIL = "https://auth-gateway.example/prod/auth/register/email"
        private const val REGISTER_RETRY = "https://auth-gateway.example/prod/auth/register/retry"
        private const val REGISTER_FIREBASE = "https://auth-gateway.example/prod/auth/register/firebase"
        private const val REGISTER_FIREBASE_RETRY = "https://auth-gateway.example/prod/auth/register/firebase/retry"
        private const val REGISTER_EMAIL_RETRY = "https://auth-gateway.example/prod/auth/register/email/retry"
        /**
         * Public, unlike most routes, so code outside this interface can refer to the login URLs.
         */
        const val LOGIN = "https://auth-gateway.example/prod/auth/authorize"
        const val LOGIN_FIREBASE = "https://auth-gateway.example/prod/auth/authorize/firebase"
        private const val RESET_PASS = "https://auth-gateway.example/prod/auth/recover/password"
        private const val RESET_PASS_PHONE_CONFIRMATION = "https://auth-gateway.example/prod/auth/recover/password/confirm"
        private const val RESET_PASS_EMAIL = "https://auth-gateway.example/prod/auth/recover/password/email"
        private const val RESET_PASS_PHONE = "https://auth-gateway.example/prod/auth/recover/password/phone"
        private const val RESET_PASS_MEDIUM = "https://auth-gateway.example/prod/auth/recover/password/delivery-medium"
        private const val RESET_PASS_RUT = "https://auth-gateway.example/prod/auth/recover/password/rut"
        private const val NEW_PASSWORD = "https://auth-gateway.example/prod/auth/recover/password/reset/{signConfirmation}"
        private const val SIGN_CONFIRMATION = "signConfirmation"
        private const val REGISTER_CONFIRMATION = "registersPendingId"
        private const val TRY_AUTHORIZE = "tryAuthorize"
        private const val ID_CONFIRMATION = "idConfirmation"

        /**
         * Every call builds a fresh OkHttpClient and Retrofit proxy. The Koin container must
         * already hold an UnauthorizedInterceptor and an Interceptor, or the lookups below fail.
         */
        fun create(): AuthApi {
            val okHttpClient = OkHttpClient.Builder().apply {
                // Level NONE logs nothing; redacting Authorization only takes effect if the level
                // is raised.
                val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
                    .setLevel(HttpLoggingInterceptor.Level.NONE)
                    .apply {
                        redactHeader("Authorization")
                    }
                    // The same object intercepts every request and also serves as OkHttp's
                    // Authenticator, which OkHttp calls when a response comes back 401.
                    val interceptor = RetrofitProvider.getKoin().get<UnauthorizedInterceptor>()
                    addInterceptor(interceptor)
                    authenticator(interceptor)
                    // Application interceptors run in the order added: unauthorized handling, then
                    // this Interceptor, then logging, then Flipper. Later ones therefore see any
                    // headers the earlier ones added.
                    addInterceptor(RetrofitProvider.getKoin().get<Interceptor>())
                    addInterceptor(logging)
                // Connect, read and write timeouts are each one minute.
                connectTimeout(1, TimeUnit.MINUTES)
                readTimeout(1, TimeUnit.MINUTES)
                writeTimeout(1, TimeUnit.MINUTES)
                addInterceptor(FlipperInterceptorProvider.getInterceptor())
            }.build()

            return Retrofit.Builder().apply {
                addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create())
                // Retrofit requires this trailing slash; relative routes are appended after auth/.
                baseUrl("https://auth-service.example/auth/")
                client(okHttpClient)
            }.build().create(AuthApi::class.java)
        }

    }

    /**
     * Sends no X-Device-Authorization header. Emits the parsed TokenResponse on a 2xx response and
     * errors with an HttpException otherwise.
     */
    @POST(GET_TOKEN)
    fun getToken(
        @Body request: TokenRequest
    ): Single<TokenResponse>

    /**
     * A null captcha omits the X-Device-Authorization header, because Retrofit skips null header
     * values; the same holds for every nullable captcha below.
     */
    @POST(REGISTER)
    fun register(
        @Body request: RegisterRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<RegisterApiResponse>

    @POST(REGISTER_FIREBASE)
    fun registerFirebase(
        @Body request: RegisterFirebaseRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<RegisterApiResponse>

    /**
     * Single<Unit> discards the response body and only signals success or failure.
     */
    @POST(REGISTER_EMAIL)
    fun registerEmail(
        @Body request: RegisterEmailRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<Unit>

    /**
     * The retry routes all return ResetPasswordResponse.
     */
    @POST(REGISTER_EMAIL_RETRY)
    fun registerEmailRetry(
        @Body request: RegisterRetryRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<ResetPasswordResponse>

    @POST(REGISTER_RETRY)
    fun registerRetry(
        @Body request: RegisterRetryRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<ResetPasswordResponse>

    @POST(REGISTER_FIREBASE_RETRY)
    fun registerFirebaseRetry(
        @Body request: RegisterFirebaseRetryRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<ResetPasswordResponse>

    /**
     * Completable completes on a 2xx response and errors otherwise; registerPendingId is
     * URL-encoded into the path.
     */
    @POST(REGISTER_CONFIRM)
    fun registerConfirm(
        @Body request: ResetPasswordPhoneConfirmation,
        @Header("X-Device-Authorization") captcha: String?,
        @Path(REGISTER_CONFIRMATION) registerPendingId: String
    ): Completable

    @POST(LOGIN)
    fun login(
        @Body request: LoginRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<AuthApiResponse>

    /**
     * Posts to the delivery-medium route and returns GetResetMethodsResponse, not the
     * ResetPasswordResponse of the two calls below.
     */
    @POST(RESET_PASS_MEDIUM)
    fun resetPassword(
        @Body request: ResetPasswordRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<GetResetMethodsResponse>

    @POST(RESET_PASS)
    fun resetPasswordEmail(
        @Body request: ResetPasswordRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<ResetPasswordResponse>

    @POST(RESET_PASS)
    fun resetPasswordPhone(
        @Body request: ResetPasswordRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<ResetPasswordResponse>

    @POST(RESET_PASS_PHONE_CONFIRMATION)
    fun resetPasswordConfirmation(
        @Body confirmationTokens: ResetPasswordPhoneConfirmation,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<AuthApiResponse>

    @POST(RESET_PASS_RUT)
    fun resetPasswordRut(
        @Body request: ResetPasswordRutRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<SignConfirmationApiResponse>

    /**
     * The only call here besides getToken that sends no X-Device-Authorization header;
     * signConfirmation fills the {signConfirmation} segment of NEW_PASSWORD.
     */
    @POST(NEW_PASSWORD)
    fun newPassword(
        @Path(SIGN_CONFIRMATION)
        signConfirmation: String,
        @Body password: NewPasswordRequest
    ): Single<AuthApiResponse>

    /**
     * Same body and header as login but sent to the firebase authorize route.
     */
    @POST(LOGIN_FIREBASE)
    fun loginWithFirebase(
        @Body request: LoginRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<AuthApiResponse>

    /**
     * Relative route, so it resolves against the base URL.
     */
    @POST(TRY_AUTHORIZE)
    fun tryAuthorize(
        @Body request: TryAuthorizeRequest,
        @Header("X-Device-Authorization") captcha: String?
    ): Single<TryAuthorizeResponse>
}
