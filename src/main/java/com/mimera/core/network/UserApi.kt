/*
 * Declares the Retrofit contract for user profile, UniCard authorization, avatar, password and
 * notification calls, and builds its implementation with the same OkHttp chain as the coupon API
 * but a different base URL. Relative paths such as "me" resolve under the /user/ segment of the
 * base URL. Absolute URLs bypass the base URL, whether they come from a constant such as
 * VERIFY_PASSWORD or are passed at call time through @Url. Every call returns a Single that
 * performs the request when subscribed.
 */
package com.mimera.core.network

import com.mimera.core.data.entity.Message
import com.mimera.core.data.entity.SetUserInfoRequest
import com.mimera.core.data.entity.SubscribeNotificationRequest
import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.core.data.entity.UniCardValidation
import com.mimera.core.data.entity.UpdateNotificationsRequest
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.entity.VerifyPasswordRequest
import com.mimera.core.util.network.FlipperInterceptorProvider
import com.mimera.core.util.network.RetrofitProvider
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface UserApi {

    @GET(PROFILE)
    fun getAppUserInfo(): Single<UserInfo>

    @PUT(PROFILE)
    fun setUserInfo(@Body setUserInfoRequest: SetUserInfoRequest): Single<UserInfo>

    @GET(UNICARD_AUTHORIZE)
    fun getUniCardAuthorization(): Single<UniCardAuthorization>

    @POST(UNICARD_VALIDATE)
    fun validateAuthorization(
        @Path(UNICARD_AUTHORIZE_ID) authorizeId: String,
        @Body uniCardValidation: UniCardValidation
    ): Single<Unit>

    /**
     * The annotation has no path, so the caller must supply the complete target URL; the
     * RequestBody is sent as given, with its own content type.
     */
    @PUT
    fun changeAvatar(@Url url: String, @Body file: RequestBody): Single<Unit>

    /**
     * VERIFY_PASSWORD is absolute, so this request goes to the users-api host, not the base URL.
     * When captcha is null, Retrofit omits the X-Device-Authorization header.
     */
    @POST(VERIFY_PASSWORD)
    fun verifyPassword(@Body request: VerifyPasswordRequest, @Header("X-Device-Authorization") captcha: String?): Single<UserInfo>

    @GET(GET_NOTIFICATIONS)
    fun getMessages(): Single<List<Message>>

    @POST(SUBSCRIBE_NOTIFICATIONS)
    fun subscribeNotifications(@Body request: SubscribeNotificationRequest): Single<UserInfo>

    /**
     * The reply is read through the Gson converter as a String.
     */
    @PUT(READ_NOTIFICATIONS)
    fun updateMessages(@Body notifications: UpdateNotificationsRequest): Single<String>

    companion object Factory {
        fun create(): UserApi {
            // At level NONE nothing is logged; the Authorization redaction takes effect only if
            // the level is raised.
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                redactHeader("Authorization")
            }.setLevel(HttpLoggingInterceptor.Level.NONE)

            // The same instance acts as interceptor and authenticator
            val unauthorizedInterceptor = RetrofitProvider.getKoin().get<UnauthorizedInterceptor>()

            // Same chain as the coupon client: the unauthorized interceptor is outermost and also
            // answers 401 responses as authenticator, followed by the Koin-provided interceptor,
            // logging and Flipper, with one-minute timeouts.
            val client = OkHttpClient.Builder()
                .addInterceptor(unauthorizedInterceptor)
                .authenticator(unauthorizedInterceptor)
                .addInterceptor(RetrofitProvider.getKoin().get<Interceptor>())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(FlipperInterceptorProvider.interceptor)
                .connectTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .build()

            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://auth-service.example/user/")
                .client(client)
                .build()
                .create(UserApi::class.java)
        }

        // Public absolute URLs, unlike the private constants below, so code outside this interface
        // can refer to them.
        const val AVATAR = "https://users-api.example/prod/users/me/avatar"
        const val PASSWORD = "https://users-api.example/prod/users/me/password"
        const val VERIFY_PASSWORD = "https://users-api.example/prod/users/me/password/tryPassword"
        private const val PROFILE_ME = "https://users-api.example/prod/users/me"
        private const val ADDRESS = "https://users-api.example/prod/users/me/addresses"
        private const val EDIT_ADDRESS = "https://users-api.example/prod/users/me/addresses/{id}"
        private const val NAME = "https://users-api.example/prod/users/me/name"
        private const val PHONE = "https://users-api.example/prod/users/me/phone"
        private const val PHONE_CONFIRMATION = "https://users-api.example/prod/users/me/phone/verify"
        private const val PHONE_NEW_CODE = "https://users-api.example/prod/users/me/phone/resend"
        private const val SEND_EMAIL = "https://users-api.example/prod/users/me/email"
        private const val VERIFY_EMAIL = "https://users-api.example/prod/users/me/email/verify"
        private const val EMAIL_NEW_CODE = "https://users-api.example/prod/users/me/email/resend"

        private const val ID_CONFIRMATION = "idConfirmation"

        // Must match the {authorizeId} placeholder in UNICARD_VALIDATE.
        private const val UNICARD_AUTHORIZE_ID = "authorizeId"
        // Having no leading slash, these paths append to /user/ rather than replacing it.
        private const val UNICARD_AUTHORIZE = "me/unicard/authorize"
        private const val UNICARD_VALIDATE = "me/unicard/authorize/{authorizeId}"
        private const val PROFILE = "me"
        private const val ARG_ID = "id"
        private const val GET_NOTIFICATIONS = "me/notifications"
        private const val SUBSCRIBE_NOTIFICATIONS = "me/notifications/subscribe"
        private const val READ_NOTIFICATIONS = "me/notifications/read"
    }
}
