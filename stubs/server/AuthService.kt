// Stands in for: auth-service.example, the app's own backend as AuthApi (/auth/), UserApi (/user/),
// DeviceApi (/device/), LocFormatsApi (/formatids/) and UnauthorizedInterceptor's token refresh
// call it. It exchanges the Cognito tokens of a sign-in for app access/refresh tokens and
// remembers what it issued; a bearer it did not issue (or that expired) gets 401, /user/ needs
// one. A request whose x-app-version build is below the minimum gets 418 (forced update).
// Settings in stubs/data/auth-service.json, store-format zones in stubs/data/formats.json.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import stubs.server.Json.array
import stubs.server.Json.double
import stubs.server.Json.obj
import stubs.server.Json.string
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class AuthService(
    private val accounts: Accounts,
    private val cognito: CognitoUserPool,
    private val tokens: Tokens,
    config: JsonObject,
    formats: JsonObject
) : StubHost {

    private class AppSession(val sub: String, val expiresAt: Long)

    private class Zone(val lat: Double, val lng: Double, val radiusKm: Double, val formatIds: List<String>)

    private val clients: Map<String, String> = config.array("clients")!!.map { it.asJsonObject }
        .associate { it.string("clientId")!! to it.string("clientSecret")!! }
    private val accessTokenSeconds = config.get("accessTokenSeconds").asLong
    private val deviceTokenSeconds = config.get("deviceTokenSeconds").asLong
    private val appPackage = config.string("appPackage")!!

    /**
     * Lowest app build (the number in brackets of x-app-version, "android 1.3.3264 (3264)") served;
     * older builds get 418. Seeded from the data file; a test of the forced update raises it.
     */
    @Volatile
    var minimumAppVersionCode: Int = config.get("minimumAppVersionCode").asInt

    private val defaultFormatIds = formats.array("defaultFormatIds")!!.map { it.asString }
    private val zones = formats.array("zones")!!.map { it.asJsonObject }.map { zone ->
        Zone(zone.double("lat")!!, zone.double("lng")!!, zone.double("radiusKm")!!,
            zone.array("formatIds")!!.map { it.asString })
    }

    /** App access tokens issued, by token. */
    private val accessTokens = ConcurrentHashMap<String, AppSession>()

    /** App refresh tokens issued and not used yet, by token: the account's sub. */
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** Device tokens issued by /device/safety, by token: when they expire. */
    private val deviceTokens = ConcurrentHashMap<String, Long>()

    override fun handle(request: StubRequest): StubResponse {
        outdated(request)?.let { return it }
        val path = request.path.trimEnd('/')
        val route = ROUTES[path] ?: return error(404, "No such endpoint: ${request.method} $path", "path")
        if (request.method !in route) {
            return error(405, "${request.method} not allowed on $path", "method", mapOf("Allow" to route.joinToString()))
        }
        if (path.startsWith("/auth/")) {
            return when (path) {
                "/auth/token" -> token(request)
                else -> refresh(request)
            }
        }
        // Past /auth/, a bearer, when sent, must be an app access token issued here and still valid
        val account = request.bearer?.let {
            sessionAccount(it) ?: return error(401, "Unknown or expired access token", "Authorization")
        }
        return when {
            path == "/formatids/nearby" -> nearby(request, account != null)
            path == "/device/safety" -> deviceSafety(request)
            account == null -> error(401, "An access token is required", "Authorization")
            path == "/user/me" -> if (request.method == "GET") userInfo(account) else setUserInfo(request, account)
            path == "/user/me/notifications" -> messages(account)
            path == "/user/me/notifications/subscribe" -> subscribe(request, account)
            else -> readMessages(request, account)
        }
    }

    // 418 for builds below the minimum; requests without the header (the refresh call) pass
    private fun outdated(request: StubRequest): StubResponse? {
        val header = request.header("x-app-version") ?: return null
        val build = VERSION_CODE.find(header)?.groupValues?.get(1)?.toIntOrNull()
            ?: return error(400, "Unreadable x-app-version: $header", "x-app-version")
        if (build >= minimumAppVersionCode) return null
        return error(418, "App build $build is older than the minimum $minimumAppVersionCode; update the app", "x-app-version")
    }

    // POST /auth/token: Cognito tokens of a sign-in -> app tokens
    private fun token(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "The body must be a JSON object", "body")
        val grantType = body.string("grant_type")
        if (grantType != "authorization_cognito") {
            return error(400, "Unsupported grant_type: $grantType", "grant_type")
        }
        clientError(body.string("client_id"), body.string("client_secret"))?.let { return it }
        val idToken = body.string("cognito_id_token")
        val accessToken = body.string("cognito_access_token")
        if (idToken.isNullOrBlank() || accessToken.isNullOrBlank()) {
            return error(400, "cognito_id_token and cognito_access_token are required", "cognito_tokens")
        }
        val byId = cognito.verify(idToken, "id")
        val byAccess = cognito.verify(accessToken, "access")
        if (byId == null || byAccess == null || byId.sub != byAccess.sub) {
            return error(401, "The Cognito tokens are not valid", "cognito_tokens")
        }
        return StubResponse.json(200, issueAppTokens(byId))
    }

    // POST /auth/token/refresh: a refresh token issued here (once) -> new app tokens
    private fun refresh(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "The body must be a JSON object", "body")
        val grantType = body.string("grant_type")
        if (grantType != "refresh_token") return error(400, "Unsupported grant_type: $grantType", "grant_type")
        val refreshToken = body.string("refresh_token") ?: return error(400, "refresh_token is required", "refresh_token")
        // Each refresh token works once: it is swapped for the new one
        val sub = refreshTokens.remove(refreshToken) ?: return error(401, "Unknown refresh token", "refresh_token")
        val account = accounts.bySub(sub) ?: return error(401, "Unknown account", "refresh_token")
        return StubResponse.json(200, issueAppTokens(account))
    }

    private fun issueAppTokens(account: Account): JsonObject {
        val now = Tokens.now()
        val accessToken = tokens.jwt(Json.obj(
            "iss" to "auth-service.example", "sub" to account.sub, "data" to account.tokenProfile(),
            "iat" to now, "exp" to now + accessTokenSeconds
        ))
        val refreshToken = tokens.opaque()
        accessTokens[accessToken] = AppSession(account.sub, now + accessTokenSeconds)
        refreshTokens[refreshToken] = account.sub
        return Json.obj(
            "access_token" to accessToken, "refresh_token" to refreshToken,
            "token_type" to "Bearer", "expires_in" to accessTokenSeconds
        )
    }

    /** Whether [token] (sent as X-Device-Authorization: DeviceSecret <token>) came from /device/safety and is still valid. */
    fun deviceTokenValid(token: String): Boolean = (deviceTokens[token] ?: 0) > Tokens.now()

    /** The account of an app access token issued here and not expired (also how coupon-service.example knows its caller), or null. */
    fun sessionAccount(token: String): Account? =
        accessTokens[token]?.takeIf { it.expiresAt > Tokens.now() }?.let { accounts.bySub(it.sub) }

    private fun clientError(clientId: String?, clientSecret: String?): StubResponse? =
        if (clientId != null && clients[clientId] == clientSecret) null
        else error(401, "Unknown client", "client_id")

    // POST /formatids/nearby: the store formats with a zone around the point
    private fun nearby(request: StubRequest, authorized: Boolean): StubResponse {
        val point = request.jsonBody()?.obj("locations")?.obj("point")
        val lat = point?.double("lat")
        val lng = point?.double("lng")
        if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) {
            return error(400, "locations.point needs lat in [-90, 90] and lng in [-180, 180]", "locations")
        }
        val formatIds = LinkedHashSet(defaultFormatIds)
        zones.filter { distanceKm(lat, lng, it.lat, it.lng) <= it.radiusKm }.forEach { formatIds += it.formatIds }
        return StubResponse.json(200, Json.obj(
            "device_authorization_type" to if (authorized) "Bearer" else "none",
            "formatIds" to Json.array(formatIds)
        ))
    }

    // POST /device/safety: a SafetyNet attestation (JWS) -> a device token
    private fun deviceSafety(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "The body must be a JSON object", "body")
        val grantType = body.string("grant_type")
        if (grantType != "SafetyNet") return error(400, "Unsupported grant_type: $grantType", "grant_type")
        clientError(body.string("clientId"), body.string("clientSecret"))?.let { return it }
        val attestation = body.string("safetynet_response")?.let { Tokens.payload(it) }
            ?: return error(400, "safetynet_response is not a SafetyNet attestation (JWS)", "safetynet_response")
        val nonce = attestation.string("nonce")
        val basicIntegrity = attestation.get("basicIntegrity")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        if (nonce.isNullOrBlank() || attestation.string("apkPackageName") != appPackage || !basicIntegrity) {
            return error(403, "The device attestation was not accepted", "safetynet_response")
        }
        val now = Tokens.now()
        val token = tokens.jwt(Json.obj(
            "iss" to "auth-service.example", "sub" to "device", "nonce" to nonce,
            "iat" to now, "exp" to now + deviceTokenSeconds
        ))
        deviceTokens[token] = now + deviceTokenSeconds
        return StubResponse.json(200, Json.obj("device_authorization_type" to "DeviceSecret", "response" to token))
    }

    // GET /user/me
    private fun userInfo(account: Account): StubResponse =
        synchronized(account) { StubResponse.json(200, account.user.deepCopy()) }

    // PUT /user/me with SetUserInfoRequest: only the fields sent change
    private fun setUserInfo(request: StubRequest, account: Account): StubResponse {
        val body = request.jsonBody() ?: return error(400, "The body must be a JSON object", "body")
        val name = body.string("name")
        val email = body.string("email")
        val phone = body.string("phone")
        if (name != null && name.isBlank()) return error(400, "name must not be blank", "name")
        if (email != null && !EMAIL.matches(email)) return error(400, "Invalid email: $email", "email")
        if (phone != null && !PHONE.matches(phone)) return error(400, "Invalid phone: $phone", "phone")
        synchronized(account) {
            val user = account.user
            name?.let { user.addProperty("name", it) }
            if (email != null && email != user.string("email")) {
                user.addProperty("email", email)
                user.addProperty("emailVerified", false)
            }
            if (phone != null && phone != user.string("phone")) {
                user.addProperty("phone", phone)
                user.addProperty("phoneVerified", false)
            }
            body.string("placeId")?.let { setAddress(user, it) }
            body.string("wholesalerCategory")?.let { user.addProperty("wholesalerCategory", it) }
            return StubResponse.json(200, user.deepCopy())
        }
    }

    // The chosen place becomes the first address (a new one when the account has none for it)
    private fun setAddress(user: JsonObject, placeId: String) {
        val addresses = user.array("addresses") ?: JsonArray().also { user.add("addresses", it) }
        val existing = addresses.map { it.asJsonObject }.firstOrNull { it.string("placeId") == placeId }
        val address = existing ?: Json.obj(
            "id" to UUID.randomUUID().toString(), "placeId" to placeId, "apartment" to null, "placeDetail" to null
        )
        val rest = addresses.filter { it != existing }
        val reordered = JsonArray().apply { add(address); rest.forEach { add(it) } }
        user.add("addresses", reordered)
        user.add("address", address.obj("placeDetail")?.deepCopy() ?: JsonNull.INSTANCE)
    }

    // GET /user/me/notifications: the inbox less deleted and expired messages
    private fun messages(account: Account): StubResponse = synchronized(account) {
        val now = Tokens.now()
        StubResponse.json(200, Json.array(account.messages.map { it.asJsonObject }.filter {
            it.get("isDeleted")?.asBoolean != true && epochSeconds(it.string("expirationDate")) > now
        }.map { it.deepCopy() }))
    }

    // POST /user/me/notifications/subscribe with SubscribeNotificationRequest
    private fun subscribe(request: StubRequest, account: Account): StubResponse {
        val body = request.jsonBody() ?: return error(400, "The body must be a JSON object", "body")
        val missing = listOf("deviceId", "channelId", "appkey").filter { body.string(it).isNullOrBlank() }
        if (missing.isNotEmpty()) return error(400, "Required: ${missing.joinToString()}", missing.first())
        val subscription = Json.obj(
            "deviceId" to body.string("deviceId"), "channelId" to body.string("channelId"),
            "appkey" to body.string("appkey"), "appName" to body.string("appName"),
            "platform" to body.string("platform")
        )
        synchronized(account) {
            account.subscriptions.removeIf { it.string("channelId") == subscription.string("channelId") }
            account.subscriptions += subscription
            return StubResponse.json(200, account.user.deepCopy())
        }
    }

    // PUT /user/me/notifications/read with UpdateNotificationsRequest: marks those messages read
    private fun readMessages(request: StubRequest, account: Account): StubResponse {
        val ids = request.jsonBody()?.array("notifications")?.map { it.asString }
            ?: return error(400, "notifications (a list of message ids) is required", "notifications")
        synchronized(account) {
            val inbox = account.messages.map { it.asJsonObject }
                .filter { it.get("isDeleted")?.asBoolean != true }
                .associateBy { it.string("inboxMessageId") }
            val unknown = ids.filter { it !in inbox }
            if (unknown.isNotEmpty()) return error(404, "Unknown messages: ${unknown.joinToString()}", "notifications")
            ids.forEach { inbox.getValue(it).addProperty("isRead", true) }
            val unread = inbox.values.count { it.get("isRead")?.asBoolean != true }
            return StubResponse.json(200, JsonPrimitive("${ids.size} read, $unread unread"))
        }
    }

    companion object {
        /** auth-service's error body (also the coupon service's). */
        fun error(
            status: Int,
            message: String,
            conflict: String,
            headers: Map<String, String> = emptyMap()
        ): StubResponse = StubResponse.json(status, Json.obj(
            "error" to Json.obj(
                "statusCode" to status, "message" to message,
                "meta" to Json.obj("conflict" to conflict), "code" to null
            )
        ), headers)

        private val ROUTES: Map<String, List<String>> = mapOf(
            "/auth/token" to listOf("POST"),
            "/auth/token/refresh" to listOf("POST"),
            "/formatids/nearby" to listOf("POST"),
            "/device/safety" to listOf("POST"),
            "/user/me" to listOf("GET", "PUT"),
            "/user/me/notifications" to listOf("GET"),
            "/user/me/notifications/subscribe" to listOf("POST"),
            "/user/me/notifications/read" to listOf("PUT")
        )
        private val VERSION_CODE = Regex("\\((\\d+)\\)")
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val PHONE = Regex("\\+?[0-9 ]{8,15}")

        private fun epochSeconds(date: String?): Long =
            date?.let { OffsetDateTime.parse(it).toEpochSecond() } ?: Long.MAX_VALUE

        private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(a))
        }
    }
}
