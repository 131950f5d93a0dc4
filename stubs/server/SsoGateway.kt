// Stands in for: the SSO's backend behind its gateway, as the SSO library (cl.reign.smu.sso, base
// URL https://api-gateway.example/prod/) and core's AuthApi/UserApi name it: the auth paths
// (/prod/auth/…, also on auth-gateway.example) and the users API (/prod/users/me…, also on
// users-api.example). It signs in against the Cognito pool's accounts, so the tokens it hands out
// are the ones auth-service.example's /auth/token takes. Passwords arrive as the upper-case hex
// SHA-512 the SSO sends. Errors carry the SSO's codes in {"error": {statusCode, code, message}}.
package stubs.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import stubs.server.Json.array
import stubs.server.Json.obj
import stubs.server.Json.string

class SsoGateway(private val accounts: Accounts, private val pool: CognitoUserPool) : StubHost {

    override fun handle(request: StubRequest): StubResponse {
        val path = request.path.removePrefix("/prod").trimEnd('/')
        return when ("${request.method} $path") {
            "POST /auth/authorize" -> authorize(request)
            "POST /auth/token/refresh" -> refresh(request)
            "GET /users/me" -> me(request)
            else -> error(404, "NOT_FOUND", "No such endpoint: ${request.method} ${request.path}")
        }
    }

    // POST auth/authorize {rut, password: SHA-512}: the SSO's LoginResponse
    private fun authorize(request: StubRequest): StubResponse {
        val body = request.jsonBody() ?: return error(400, "SSO_00", "The body must be a JSON object")
        val account = accounts.byRut(body.string("rut") ?: "")
            ?: return error(404, "SSO_03", "User not registered")
        if (!body.string("password").equals(sha512(account.password), ignoreCase = true)) {
            return error(401, "SSO_01", "Invalid credentials")
        }
        return tokens(account)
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
        val HOSTS = listOf("api-gateway.example", "auth-gateway.example", "users-api.example")

        fun sha512(text: String): String =
            MessageDigest.getInstance("SHA-512").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}
