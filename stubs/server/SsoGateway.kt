// Stands in for: the SSO's backend behind its gateway, as the SSO library (cl.reign.smu.sso, base
// URL https://api-gateway.example/prod/) and core's AuthApi/UserApi name it: the auth paths
// (/prod/auth/…, also on auth-gateway.example) and the users API (/prod/users/me…, also on
// users-api.example). It signs in against the Cognito pool's accounts, so the tokens it hands out
// are the ones auth-service.example's /auth/token takes. Passwords arrive as the upper-case hex
// SHA-512 the SSO sends. Registering and recovering a password send a one-time code, printed on the
// device's output as the SMS or e-mail would show it. Errors carry the SSO's codes in
// {"error": {statusCode, code, message, meta}}.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import stubs.server.Json.array
import stubs.server.Json.obj
import stubs.server.Json.string

class SsoGateway(private val accounts: Accounts, private val pool: CognitoUserPool, private val places: Places) : StubHost {

    private class Code(val value: String, val sentAt: Long, val expiresAt: Long)

    private val random = SecureRandom()

    /** The last one-time code sent for each purpose and RUT ("register:<rut>", "recover:<rut>"). */
    private val codes = ConcurrentHashMap<String, Code>()

    /** Registrations waiting for their code, by normalised RUT: the register form. */
    private val pending = ConcurrentHashMap<String, JsonObject>()

    /** E-mails and phones asked for and not yet verified, by "email:<sub>" / "phone:<sub>". */
    private val changes = ConcurrentHashMap<String, String>()

    /** Avatars uploaded, by their file name under /avatars/. */
    private val avatars = ConcurrentHashMap<String, ByteArray>()

    override fun handle(request: StubRequest): StubResponse {
        val path = request.path.removePrefix("/prod").trimEnd('/')
        if (path.startsWith("/users/me/addresses/")) return address(request, path.substringAfterLast('/'))
        if (path.startsWith("/uploads/") && request.method == "PUT") return upload(request, path.substringAfterLast('/'))
        if (path.startsWith("/avatars/")) return avatars[path.substringAfterLast('/')]
            ?.let { StubResponse(200, contentType = "image/png", bytes = it) } ?: error(404, "NOT_FOUND", "No such avatar")
        return when ("${request.method} $path") {
            "POST /auth/authorize" -> authorize(request)
            "POST /auth/authorize/firebase" -> authorizeFirebase(request)
            "POST /auth/try-register" -> tryRegister(request)
            "POST /auth/register" -> register(request)
            "POST /auth/register/confirm" -> registerConfirm(request)
            "POST /auth/register/retry" -> registerRetry(request)
            "POST /auth/recover/password" -> recover(request)
            "POST /auth/recover/password/confirm" -> recoverConfirm(request)
            "POST /auth/token/refresh" -> refresh(request)
            "GET /users/me" -> me(request)
            "PATCH /users/me" -> updateNames(request)
            "POST /users/me/email", "POST /users/me/phone" -> change(request, path.substringAfterLast('/'))
            "POST /users/me/email/resend", "POST /users/me/phone/resend" -> resend(request, path.split('/')[3])
            "POST /users/me/email/verify", "POST /users/me/phone/verify" -> verify(request, path.split('/')[3])
            "GET /users/me/addresses" -> signedIn(request)?.let { account ->
                StubResponse.json(200, synchronized(account) { account.user.array("addresses") ?: JsonArray() })
            } ?: error(401, "SSO_07", "Invalid token")
            "POST /users/me/addresses" -> address(request, null)
            "POST /users/me/firebase" -> linkFirebase(request)
            "DELETE /users/me/firebase" -> unlinkFirebase(request)
            "POST /users/me/password" -> updatePassword(request)
            "POST /users/me/avatar" -> avatar(request)
            else -> error(404, "NOT_FOUND", "No such endpoint: ${request.method} ${request.path}")
        }
    }

    // POST auth/authorize {rut, password: SHA-512}: the SSO's LoginResponse
    private fun authorize(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "SSO_00", "The body must be a JSON object")
        val account = accounts.byRut(body.string("rut") ?: "")
            ?: return error(404, "SSO_03", "User not registered")
        if (!body.string("password").equals(account.password, ignoreCase = true)) {
            return error(401, "SSO_01", "Invalid credentials")
        }
        return tokens(account)
    }

    // POST auth/authorize/firebase {firebaseIdToken}: the account that identity was linked to
    private fun authorizeFirebase(request: StubRequest): StubResponse {
        val uid = firebaseIdentity(request)?.string("sub") ?: return error(401, "SSO_07", "Invalid Firebase token")
        val account = accounts.all().firstOrNull { synchronized(it) { it.user.string("firebaseUID") } == uid }
            ?: return error(404, "SSO_06", "No account is linked to this identity")
        return tokens(account)
    }

    /** The claims of the Firebase ID token in the body (the sign-in stand-in issues them). */
    private fun firebaseIdentity(request: StubRequest): JsonObject? =
        request.jsonBody()?.string("firebaseIdToken")?.let { Tokens.payload(it) }?.takeIf { !it.string("sub").isNullOrEmpty() }

    // POST auth/try-register {rut, phone?, email?}: 200 when none of them is taken
    private fun tryRegister(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "SSO_00", "The body must be a JSON object")
        return taken(body) ?: StubResponse(200)
    }

    private fun taken(body: JsonObject): StubResponse? {
        val all = accounts.all()
        return when {
            accounts.byRut(body.string("rut") ?: "") != null -> error(409, "SSO_32", "RUT already registered")
            body.string("email")?.let { email -> all.any { it.user.string("email").equals(email, true) } } == true ->
                error(409, "SSO_35", "E-mail already registered")
            body.string("phone")?.let { phone -> all.any { it.user.string("phone") == phone } } == true ->
                error(409, "SSO_37", "Phone already registered")
            else -> null
        }
    }

    // POST auth/register {rut, email, phone, password, name, familyName}: the code goes by SMS
    private fun register(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "SSO_00", "The body must be a JSON object")
        val missing = listOf("rut", "email", "phone", "password", "name", "familyName").filter { body.string(it).isNullOrBlank() }
        if (missing.isNotEmpty()) return error(400, "SSO_00", "Required: ${missing.joinToString()}")
        taken(body)?.let { return it }
        val rut = Accounts.normalizeRut(body.string("rut")!!)
        pending[rut] = body
        return send("register:$rut", "SMS", body.string("phone")!!)
            ?: StubResponse.json(200, Json.obj("codeDelivery" to delivery("SMS", body.string("phone")!!)))
    }

    // POST auth/register/confirm {rut, code}: the new account, signed in
    private fun registerConfirm(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "SSO_00", "The body must be a JSON object")
        val rut = Accounts.normalizeRut(body.string("rut") ?: "")
        val form = pending[rut] ?: return error(404, "SSO_41", "No registration pending for this RUT")
        check("register:$rut", body.string("code"))?.let { return it }
        pending.remove(rut)
        val sub = UUID.randomUUID().toString()
        val user = Json.obj(
            "_id" to sub, "avatar" to null, "name" to form.string("name"), "familyName" to form.string("familyName"),
            "nickname" to null, "useNicknameInApp" to false, "email" to form.string("email"), "emailVerified" to false,
            "phone" to form.string("phone"), "phoneVerified" to true, "firebaseUID" to "", "totalBalance" to 0,
            "profileEditable" to true, "safeRut" to safeRut(form.string("rut")!!), "registrationType" to "email",
            "addresses" to Json.array(emptyList()), "changePasswordAt" to Instant.now().toString()
        )
        val account = Account(sub, form.string("rut")!!, form.string("password")!!.uppercase(), user, JsonArray())
        accounts.add(account)
        return tokens(account)
    }

    // POST auth/register/retry {rut}: the code again, once the wait is over
    private fun registerRetry(request: StubRequest): StubResponse {
        val rut = Accounts.normalizeRut(request.jsonBody()?.string("rut") ?: "")
        val form = pending[rut] ?: return error(404, "SSO_41", "No registration pending for this RUT")
        return send("register:$rut", "SMS", form.string("phone")!!)
            ?: StubResponse.json(200, delivery("SMS", form.string("phone")!!))
    }

    // POST auth/recover/password/ {rut, deliveryMedium: EMAIL | SMS}
    private fun recover(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "SSO_00", "The body must be a JSON object")
        val account = accounts.byRut(body.string("rut") ?: "") ?: return error(404, "SSO_41", "User not found")
        val medium = body.string("deliveryMedium")?.uppercase()
        val destination = when (medium) {
            "EMAIL" -> account.user.string("email")
            "SMS" -> account.user.string("phone")
            else -> return error(400, "SSO_00", "deliveryMedium must be EMAIL or SMS")
        } ?: return error(400, "SSO_00", "The account has no ${medium.lowercase()}")
        return send("recover:${Accounts.normalizeRut(account.rut)}", medium, destination) ?: StubResponse(200)
    }

    // POST auth/recover/password/confirm {rut, password: SHA-512, code}: the new password, signed in
    private fun recoverConfirm(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "SSO_00", "The body must be a JSON object")
        val account = accounts.byRut(body.string("rut") ?: "") ?: return error(404, "SSO_41", "User not found")
        check("recover:${Accounts.normalizeRut(account.rut)}", body.string("code"))?.let { return it }
        account.password = body.string("password")?.uppercase() ?: return error(400, "SSO_00", "password is required")
        synchronized(account) { account.user.addProperty("changePasswordAt", Instant.now().toString()) }
        return tokens(account)
    }

    /**
     * Makes a new code for [key] and sends it to [destination] as the SMS or e-mail would: printed
     * on the device's output. An error (SSO_60 with the seconds to wait) when the last one is too recent.
     */
    private fun send(key: String, medium: String, destination: String): StubResponse? {
        val now = Tokens.now()
        codes[key]?.let { last ->
            val wait = last.sentAt + RESEND_SECONDS - now
            if (wait > 0) return StubResponse.json(429, Json.obj("error" to Json.obj(
                "statusCode" to 429, "code" to "SSO_60", "message" to "Wait before asking for another code",
                "meta" to Json.obj("retryAfter" to wait))))
        }
        val code = (random.nextInt(900_000) + 100_000).toString()
        codes[key] = Code(code, now, now + CODE_SECONDS)
        println("[${if (medium == "SMS") "SMS" else "e-mail"} to $destination] Tu código Unimarc es $code")
        return null
    }

    /** Null when [code] is the one sent for [key] and still valid (it is then used up); else the SSO's error. */
    private fun check(key: String, code: String?): StubResponse? {
        val sent = codes[key] ?: return error(400, "SSO_61", "No code was sent")
        if (sent.expiresAt < Tokens.now()) return error(400, "SSO_62", "The code expired")
        if (sent.value != code) return error(400, "SSO_63", "The code does not match")
        codes.remove(key)
        return null
    }

    private fun delivery(medium: String, destination: String) =
        Json.obj("destination" to destination.replaceRange(0, maxOf(0, destination.length - 4), "*".repeat(maxOf(0, destination.length - 4))), "deliveryMedium" to medium)

    private fun safeRut(rut: String): String {
        val digits = Accounts.normalizeRut(rut)
        return digits.dropLast(1).take(2) + "." + digits.dropLast(1).drop(2).take(3) + ".***-" + digits.last()
    }

    // POST auth/token/refresh {refreshToken}: a new token set for a refresh token of the pool
    private fun refresh(request: StubRequest): StubResponse {
        val token = request.jsonBody()?.string("refreshToken") ?: ""
        val account = pool.verify(token, "refresh") ?: return error(401, "SSO_07", "Invalid token")
        return tokens(account)
    }

    // GET users/me with the pool's access token: the SSO's UserInfoResponse
    private fun me(request: StubRequest): StubResponse {
        val account = signedIn(request) ?: return error(401, "SSO_07", "Invalid token")
        return StubResponse.json(200, userInfo(account))
    }

    // PATCH users/me {name, familyName, nickname, useNicknameInApp}: the fields given replace the old
    private fun updateNames(request: StubRequest): StubResponse = profileChange(request) { account, body ->
        listOf("name", "familyName", "nickname", "useNicknameInApp").forEach { field ->
            body.get(field)?.takeUnless { it.isJsonNull }?.let { account.user.add(field, it) }
        }
        null
    }

    // POST users/me/email {email} | users/me/phone {phone}: a code to the new address, kept until verified
    private fun change(request: StubRequest, field: String): StubResponse {
        val account = signedIn(request) ?: return error(401, "SSO_07", "Invalid token")
        val value = request.jsonBody()?.string(field)?.takeIf { it.isNotBlank() }
            ?: return error(400, "SSO_00", "$field is required")
        if (field == "email" && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(value)) return error(400, "SSO_30", "Invalid e-mail")
        taken(Json.obj(field to value))?.let { return it }
        changes["$field:${account.sub}"] = value
        return sendChange(account, field, value)
    }

    // POST users/me/email/resend | users/me/phone/resend: the code again to the address being verified
    private fun resend(request: StubRequest, field: String): StubResponse {
        val account = signedIn(request) ?: return error(401, "SSO_07", "Invalid token")
        val value = changes["$field:${account.sub}"] ?: return error(400, "SSO_61", "No $field is being verified")
        return sendChange(account, field, value)
    }

    private fun sendChange(account: Account, field: String, value: String): StubResponse =
        send("$field:${account.sub}", if (field == "email") "EMAIL" else "SMS", value)
            ?: StubResponse.json(200, delivery(if (field == "email") "EMAIL" else "SMS", value).apply { addProperty("attributeName", field) })

    // POST users/me/email/verify | users/me/phone/verify {code}: the new address, verified
    private fun verify(request: StubRequest, field: String): StubResponse = profileChange(request) { account, body ->
        val value = changes["$field:${account.sub}"] ?: return@profileChange error(400, "SSO_61", "No $field is being verified")
        check("$field:${account.sub}", body.string("code"))?.let { return@profileChange it }
        changes.remove("$field:${account.sub}")
        account.user.addProperty(field, value)
        account.user.addProperty("${field}Verified", true)
        null
    }

    // POST users/me/addresses {placeId, apartment, placeDescription}; PATCH and DELETE users/me/addresses/{id};
    // a place without a description reads as its address in the places data
    private fun address(request: StubRequest, id: String?): StubResponse = profileChange(request) { account, body ->
        val addresses = account.user.array("addresses") ?: JsonArray().also { account.user.add("addresses", it) }
        val existing = addresses.map { it.asJsonObject }.firstOrNull { it.string("id") == id }
        when (request.method) {
            "POST" -> addresses.add(Json.obj(
                "id" to UUID.randomUUID().toString(), "placeId" to body.string("placeId"), "apartment" to body.string("apartment"),
                "placeDetail" to Json.obj("formatted_address" to (body.string("placeDescription") ?: body.string("placeId")?.let(places::formatted)))
            ))
            "PATCH" -> existing?.apply {
                body.string("placeId")?.let {
                    addProperty("placeId", it)
                    add("placeDetail", Json.obj("formatted_address" to places.formatted(it)))
                }
                body.get("apartment")?.let { add("apartment", it) }
            } ?: return@profileChange error(404, "NOT_FOUND", "No such address")
            "DELETE" -> if (!addresses.remove(existing ?: return@profileChange error(404, "NOT_FOUND", "No such address"))) Unit
            else -> return@profileChange error(405, "NOT_FOUND", "Method not allowed")
        }
        null
    }

    // POST users/me/firebase {firebaseIdToken}: links the identity, unless another account has it
    private fun linkFirebase(request: StubRequest): StubResponse {
        val identity = firebaseIdentity(request) ?: return error(401, "SSO_07", "Invalid Firebase token")
        val uid = identity.string("sub")!!
        return profileChange(request) { account, _ ->
            if (accounts.all().any { it !== account && synchronized(it) { it.user.string("firebaseUID") } == uid }) {
                return@profileChange error(409, "SSO_87", "This identity is linked to another account")
            }
            account.user.addProperty("firebaseUID", uid)
            account.user.add("userFirebase", Json.obj(
                "provider" to identity.obj("firebase")?.string("sign_in_provider")?.removeSuffix(".com"),
                "displayName" to identity.string("name"), "email" to identity.string("email"), "photoUrl" to null
            ))
            null
        }
    }

    // DELETE users/me/firebase
    private fun unlinkFirebase(request: StubRequest): StubResponse = profileChange(request) { account, _ ->
        account.user.addProperty("firebaseUID", "")
        account.user.remove("userFirebase")
        null
    }

    // POST users/me/password {previousPassword, proposedPassword}: both SHA-512
    private fun updatePassword(request: StubRequest): StubResponse = profileChange(request) { account, body ->
        if (!body.string("previousPassword").equals(account.password, ignoreCase = true)) {
            return@profileChange error(401, "SSO_01", "Invalid credentials")
        }
        account.password = body.string("proposedPassword")?.uppercase() ?: return@profileChange error(400, "SSO_00", "proposedPassword is required")
        account.user.addProperty("changePasswordAt", Instant.now().toString())
        null
    }

    // POST users/me/avatar {"mime-type"}: where to PUT the picture, and the URL it will then have
    private fun avatar(request: StubRequest): StubResponse {
        val account = signedIn(request) ?: return error(401, "SSO_07", "Invalid token")
        val name = "${account.sub}-${UUID.randomUUID()}"
        return StubResponse.json(200, Json.obj(
            "newAvatar" to "https://${request.host}/avatars/$name", "uploadUrl" to "https://${request.host}/uploads/$name"
        ))
    }

    // PUT uploads/{name} with the picture's bytes: it becomes the avatar of the account it was made for
    private fun upload(request: StubRequest, name: String): StubResponse {
        val account = accounts.all().firstOrNull { name.startsWith(it.sub + "-") } ?: return error(404, "NOT_FOUND", "No such upload")
        avatars[name] = request.bytes
        synchronized(account) { account.user.addProperty("avatar", "https://${request.host}/avatars/$name") }
        return StubResponse(200)
    }

    /** Runs [change] on the signed-in account's profile; its error, or else the profile after it. */
    private fun profileChange(request: StubRequest, change: (Account, JsonObject) -> StubResponse?): StubResponse {
        val account = signedIn(request) ?: return error(401, "SSO_07", "Invalid token")
        val body = request.jsonBody() ?: JsonObject()
        return synchronized(account) { change(account, body) } ?: StubResponse.json(200, userInfo(account))
    }

    private fun signedIn(request: StubRequest): Account? = request.bearer?.let { pool.verify(it, "access") }

    private fun tokens(account: Account): StubResponse {
        val session = pool.issue(account)
        return StubResponse.json(200, Json.obj(
            "accessToken" to session.accessToken, "idToken" to session.idToken,
            "refreshToken" to session.refreshToken, "changePasswordAt" to account.user.string("changePasswordAt")
        ))
    }

    private fun userInfo(account: Account): JsonObject = synchronized(account) {
        val user = account.user
        Json.obj(
            "username" to account.sub,
            "email" to user.string("email"),
            "emailVerified" to (user.get("emailVerified")?.asBoolean ?: false),
            "phone" to user.string("phone"),
            "phoneVerified" to (user.get("phoneVerified")?.asBoolean ?: false),
            "name" to user.string("name"),
            "familyName" to user.string("familyName"),
            "addresses" to (user.array("addresses") ?: Json.array(emptyList())),
            "safeRut" to user.string("safeRut"),
            "registrationType" to (user.string("registrationType") ?: "email"),
            "nickname" to user.string("nickname"),
            "useNicknameInApp" to (user.get("useNicknameInApp")?.asBoolean ?: false),
            "avatar" to user.string("avatar"),
            "userFirebase" to user.obj("userFirebase"),
            "rutHash" to Tokens.sha256(Accounts.normalizeRut(account.rut))
        )
    }

    private fun error(status: Int, code: String, message: String) = StubResponse.json(
        status, Json.obj("error" to Json.obj("statusCode" to status, "code" to code, "message" to message, "meta" to null))
    )

    companion object {
        /** How long a code stays valid, and how soon another may be asked for. */
        private const val CODE_SECONDS = 600L
        private const val RESEND_SECONDS = 30L

        val HOSTS = listOf("api-gateway.example", "auth-gateway.example", "users-api.example")

        fun sha512(text: String): String =
            MessageDigest.getInstance("SHA-512").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}
