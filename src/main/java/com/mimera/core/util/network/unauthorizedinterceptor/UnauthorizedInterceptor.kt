/*
 * Adds app, device, format and bearer headers to every request passing through intercept, and
 * publishes an Outdated event on the bus when a response comes back with 418. As an OkHttp
 * Authenticator, on a 401 it either retries with a token that another call has already stored, or
 * posts the stored refresh token to the refresh endpoint, saves the returned pair in preferences
 * and retries with the new access token. Failures publish a bus Unauthorized event, throttled to
 * at most one per 30 seconds. authenticate and the event sender both lock on the instance, so
 * concurrent 401s refresh one at a time, and later ones find the saved token instead of refreshing
 * again. Returning null makes OkHttp hand the 401 to the caller.
 */
package com.mimera.core.util.network.unauthorizedinterceptor

import android.os.Build
import com.google.gson.GsonBuilder
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.TokenResponse
import com.mimera.core.di.InjectionComponent
import com.mimera.core.extensions.log
import com.mimera.core.extensions.remove
import com.mimera.core.extensions.sync
import com.mimera.core.extensions.toJson
import com.mimera.core.util.RxBus
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.core.util.safetynet.SafetyNetTokenDao
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import org.koin.core.component.inject
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

class UnauthorizedInterceptor(
    private val preferences: UserPreferences,
    private val analyticsTracker: AnalyticsTracker,
    private val deviceInfo: SafetyNetTokenDao
) : Authenticator, Interceptor, InjectionComponent {

    /**
     * Time in ms of the last Unauthorized event sent; it is read and written only under
     * synchronized(this), and the starting value 0 lets the first event through.
     */
    private var lastEventSentTime: Long = 0

    private val bus: RxBus by inject()

    /**
     * Computed on first use only: a stored id is reused, otherwise a random UUID is created and
     * saved through the dao before it is returned.
     */
    private val deviceId: String by lazy {
        var id = deviceInfo.getDeviceId()
        if (id == null) {
            id = UUID.randomUUID().toString()
            deviceInfo.saveDeviceId(id)
        }
        // Cannot throw, because the branch above assigns a non-null id whenever the stored one was
        // null.
        id!!
    }

    //* Add app headers to all requests
    private fun addAppHeaders(builder: Request.Builder) {
        // With the version values fixed here, the header reads "android 1.3.3264 (3264)".
        val appVersion: String = String.format(APP_VERSION_VALUE, "1.3.3264", 3264)
        builder.addHeader(APP_VERSION_HEADER, appVersion)

        // Manufacturer and model joined by one space.
        val deviceModel: String = String.format(APP_DEVICE_MODEL_VALUE, Build.MANUFACTURER, Build.MODEL)
        builder.addHeader(APP_DEVICE_MODEL_HEADER, deviceModel)

        val osVersion: String = String.format(APP_OS_VERSION_VALUE, Build.VERSION.RELEASE)
        builder.addHeader(APP_OS_VERSION_HEADER, osVersion)

        builder.addHeader(APP_DEVICE_ID_HEADER, deviceId)
    }

    private fun addFormatHeaders(builder: Request.Builder, chain: Interceptor.Chain) {
        val formatId = chain.request().header(FORMAT_ID_HEADER)
        // The global FORMAT_ID_VALUE is added only when the caller set no x-format-id, so a
        // per-request value wins and the header is never sent twice.
        if (formatId == null) {
            builder.addHeader(FORMAT_ID_HEADER, FORMAT_ID_VALUE.toString())
        }
    }

    //* We add the authentication header only to allowed domains
    private fun addAuthentication(builder: Request.Builder, chain: Interceptor.Chain) {
            // The token is read again after the check, so it is the value stored in preferences at
            // the moment this request is sent.
            if (getNeedsAuthentication(chain.request().url.toString())) {
                val token = getAccessToken()
                log("Making request with access token")
                builder.addHeader(AUTHORIZATION, "$BEARER$token")
            }
    }

    private fun getNeedsAuthentication(url: String): Boolean {
        // Matching is by substring of the full URL, so an entry matches anywhere in it, not only
        // as the host.
        val isAllowedHost = ALLOWED_DOMAINS.any { url.contains(it) }
        val isUserVerifyRequest = url.contains("user/me/email/verify")
        val shouldAuthorize = preferences.getAppAccessToken() != null

        // All three must hold: an allowed domain, not the email-verify path, and a stored access
        // token.
        return isAllowedHost && !isUserVerifyRequest && shouldAuthorize
    }

    //* Intercept each request
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        //* Modification
        var builder = chain.request().newBuilder()
        // The builder starts from the incoming request, so the caller's headers are kept; the
        // format and auth helpers inspect the original request, not the builder.
        addAppHeaders(builder)
        addFormatHeaders(builder, chain)
        addAuthentication(builder, chain)

        //* We send the request
        val response = chain.proceed(builder.build())

        //* Handling outdated client
        if (response.code == OUTDATED_CODE) {
            // The 418 response is still returned unchanged; the event only notifies bus
            // subscribers.
            log("Outdated event ${response.code}")
            sendOutdatedEvent()
        }

        return response
    }

    private fun getAccessToken(): String? {
        return preferences.getAppAccessToken()
    }

    private fun getRefreshToken(): String? {
        return preferences.getAppRefreshToken()
    }

    private fun getAccessToken(response: Response): String? {
        // Recovers the token this request actually carried by stripping the "Bearer " prefix; null
        // when it was sent without an Authorization header.
        val tokenRequest = response.request.header(AUTHORIZATION)
        if (tokenRequest != null) {
            return tokenRequest.remove(BEARER)
        }
        return null
    }

    //* Handling unauthorized
    override fun authenticate(route: Route?, response: Response): Request? {
        val url = response.request.url.toString()

        // Holding the lock for the whole decision means a second thread that hits a 401 waits
        // until the first has saved the new tokens.
        synchronized(this) {
            // URLs equal to an entry, or under an entry ending in "/", are never retried; for
            // example any URL under the auth-service "/auth/" prefix falls to the null return.
            if (!(url in UNAUTHORIZED_URL_ALLOWED || UNAUTHORIZED_URL_ALLOWED.any { it.endsWith("/") && url.startsWith(it) })) {
                log("needs refresh")
                log("url allowed")
                val requestToken = getAccessToken(response)
                val projectToken = getAccessToken()
                // Example: the request went out with token A, and another thread has since stored
                // B, so the request is retried with B and no refresh is made. If both are still A,
                // or nothing is stored, a refresh is attempted.
                if ((requestToken != projectToken) && (projectToken != null)) {
                    log("token already updated")
                    return createNewRequest(response, projectToken)
                } else {
                    val refreshToken = getRefreshToken()
                    refreshToken?.let { refTk ->
                        log("refreshing token")
                        return refreshToken(response, refTk)
                    } ?: run {
                        log("token doesn't exists", true)
                        // ":(" fills the refresh-token slot; the detail log masks any non-empty
                        // value as "***".
                        sendUnauthorizedEvent(response, ":(", "token doesn't exists")
                    }
                }
            } else {
                log("No allowed url")
            }
            return null
        }
    }

    private fun logUnauthorizedEventDetails(
        type: String,
        originEndpoint: String,
        accessToken: String,
        refreshToken: String,
        error: String
    ) {
        log("type: $type", true)
        log("originEndpoint: $originEndpoint", true)
        log("channel: $FORMAT_ID_VALUE", true)
        // Token values are never written out; only whether each one was empty or present shows.
        log("accessToken: ${if (accessToken.isEmpty()) "" else "***"}", true)
        log("refreshToken: ${if (refreshToken.isEmpty()) "" else "***"}", true)
        log("error: $error", true)
        log("x-app-device-id: ${deviceId}", true)
    }

    private fun createNewRequest(response: Response, token: String): Request {
        // The header is removed before it is added, so the retry carries exactly one Authorization
        // header.
        val request: Request = response.request.newBuilder()
            .removeHeader(AUTHORIZATION)
            .addHeader(AUTHORIZATION, "$BEARER$token")
            .build()

        log("Making new request with updated token")
        return request
    }

    private fun createRefreshTokenRequest(refreshToken: String): String {
        return TokenRefreshRequest(refreshToken).toJson()
    }

    private fun getTokenResponse(refreshToken: String): Response {
        // The call returns a finished Response, so the refresh completes while the lock in
        // authenticate is still held.
        return REFRESH.sync(createRefreshTokenRequest(refreshToken))
    }

    private fun saveTokens(body: ResponseBody): String {
        // string() reads and closes the body. Both tokens are saved before returning, so threads
        // waiting on the lock see the new access token at the comparison in authenticate.
        val jsonResponse = body.string()
        val tokenResponse: TokenResponse = GsonBuilder().setPrettyPrinting().create().fromJson(jsonResponse, TokenResponse::class.java)

        preferences.saveAppAccessToken(tokenResponse.accessToken)

        preferences.saveAppRefreshToken(tokenResponse.refreshToken)

        return tokenResponse.accessToken
    }

    /**
     * Returns null on any failure, so OkHttp stops retrying. A successful response without a body
     * also leaves null.
     */
    private fun refreshToken(response: Response, refreshToken: String): Request? {

        var newRequest: Request? = null

        try {
            val tokenResponse = getTokenResponse(refreshToken)
            if (tokenResponse.isSuccessful) {
                tokenResponse.body?.let { body ->
                    newRequest = createNewRequest(response, saveTokens(body))
                }
            } else {
                log("error $tokenResponse", true)
                // Only a 401 from the refresh call publishes the event; other error codes are just
                // logged and the caller gets its original 401.
                if (tokenResponse.code == 401) {
                    // The error body is read here, before close() on the next line.
                    sendUnauthorizedEvent(response, refreshToken, "${tokenResponse.code} from backend ${tokenResponse.body?.string()}")
                }
                tokenResponse.close()
            }
        } catch (e: Exception) {
            // Any exception, including a failed JSON parse in saveTokens, publishes the event and
            // is reported to analytics.
            e.printStackTrace()
            sendUnauthorizedEvent(response, refreshToken, "${e.message ?: "unhandled error"}")
            log("unhandled error ${e.message}", true)
            analyticsTracker.logException(e)
        }
        return newRequest
    }

    private fun sendUnauthorizedEvent(response: Response, refreshToken: String, error: String) {
        val endpoint = response.request.url.toString()
        sendUnauthorizedEvent(endpoint, getAccessToken(response) ?: "", refreshToken, error)
    }

    private fun sendUnauthorizedEvent(originEndpoint: String, accessToken: String, refreshToken: String, error: String) {
        synchronized(this) {
            // Example: events at 0 s and 10 s send only the first; one at 31 s is sent. The time
            // is updated only when an event is actually sent. When called from authenticate, the
            // lock is already held, and the JVM monitor lets the same thread enter again.
            if (System.currentTimeMillis() - lastEventSentTime >= EVENT_MIN_INTERVAL) {
                logUnauthorizedEventDetails("AWS", originEndpoint, accessToken, refreshToken, error)
                analyticsTracker.logException(RuntimeException(error))
                lastEventSentTime = System.currentTimeMillis()
                bus.publish(RxBus.Unauthorized())
            }
        }
    }

    private fun sendOutdatedEvent() {
        bus.publish(RxBus.Outdated())
    }

    /**
     * Every message goes to the local log under a fixed tag; forRemoteDebug also sends it to the
     * analytics debug log.
     */
    private fun log(message: String, forRemoteDebug: Boolean = false) {
        log(message, "--- UnauthorizedInterceptor")
        if (forRemoteDebug) {
            analyticsTracker.logDebug(message)
        }
    }

    companion object {

        const val DEFAULT_FORMAT_ID = 0
        /**
         * Mutable and shared by every instance; each request reads it when no x-format-id is set,
         * and the failure details log it.
         */
        var FORMAT_ID_VALUE = DEFAULT_FORMAT_ID
        const val FORMAT_ID_HEADER = "x-format-id"
        const val AUTHORIZATION = "Authorization"
        /**
         * The trailing space is what separates the prefix from the token in the header, and
         * remove(BEARER) strips the same string back off.
         */
        const val BEARER = "Bearer "
        private const val APP_VERSION_HEADER = "x-app-version"
        private const val APP_VERSION_VALUE = "android %s (%d)"
        private const val APP_DEVICE_MODEL_HEADER = "x-app-device-model"
        private const val APP_DEVICE_MODEL_VALUE = "%s %s"
        private const val APP_OS_VERSION_HEADER = "x-app-os-version"
        private const val APP_OS_VERSION_VALUE = "android %s"
        private const val APP_DEVICE_ID_HEADER = "x-app-device-id"
        private const val REFRESH = "https://auth-service.example/auth/token/refresh"
        private const val OUTDATED_CODE = 418

        private const val RECAPTCHA = "X-Device-Authorization"

        private val ALLOWED_DOMAINS = listOf(
            "herokuapp.com",
            "https://payments-service.example/api/"
        )

        private val UNAUTHORIZED_URL_ALLOWED = listOf(
            "https://api-gateway.example/prod/users/me/password/tryPassword",
            "https://auth-service.example/auth/",
            "https://api-gateway.example/prod/auth/authorize"
        )

        /**
         * 30 seconds, that is 30000 ms, between Unauthorized events.
         */
        private val EVENT_MIN_INTERVAL = TimeUnit.SECONDS.toMillis(30)

        const val ID_TOKEN_HEADER = "x-id-token"
    }
}
