// Stands in for: the Cognito user pool the SSO signs in against. It issues Cognito id, access and
// refresh tokens for an account's rut and password and remembers them, so that the replacements
// that receive them (auth-service.example's POST /auth/token) can tell real ones from others.
// Settings in stubs/data/cognito.json.
package stubs.server

import com.google.gson.JsonObject
import stubs.server.Json.string
import java.util.concurrent.ConcurrentHashMap

class CognitoUserPool(val accounts: Accounts, private val tokens: Tokens, config: JsonObject) {

    class Session(val sub: String, val idToken: String, val accessToken: String, val refreshToken: String)

    private class Grant(val sub: String, val use: String, val expiresAt: Long)

    private val issuer = config.string("issuer")!!
    private val clientId = config.string("clientId")!!
    private val tokenSeconds = config.get("tokenSeconds").asLong

    /** Every token handed out, by token: id, access and refresh. */
    private val issued = ConcurrentHashMap<String, Grant>()

    /** Signs in with a rut and password; null when there is no such account or the password is wrong. */
    fun signIn(rut: String, password: String): Session? {
        val account = accounts.byRut(rut)?.takeIf { it.password == SsoGateway.sha512(password) } ?: return null
        return issue(account)
    }

    /** A new id/access/refresh token set for an account. */
    fun issue(account: Account): Session {
        val now = Tokens.now()
        val exp = now + tokenSeconds
        val user = account.user
        val idToken = tokens.jwt(Json.obj(
            "sub" to account.sub, "aud" to clientId, "iss" to issuer, "token_use" to "id",
            "cognito:username" to account.sub, "auth_time" to now, "iat" to now, "exp" to exp,
            "name" to user.string("name"), "family_name" to user.string("familyName"),
            "email" to user.string("email"), "phone_number" to user.string("phone")
        ))
        val accessToken = tokens.jwt(Json.obj(
            "sub" to account.sub, "client_id" to clientId, "iss" to issuer, "token_use" to "access",
            "scope" to "aws.cognito.signin.user.admin", "username" to account.sub,
            "auth_time" to now, "iat" to now, "exp" to exp
        ))
        val refreshToken = tokens.opaque()
        issued[idToken] = Grant(account.sub, "id", exp)
        issued[accessToken] = Grant(account.sub, "access", exp)
        issued[refreshToken] = Grant(account.sub, "refresh", Long.MAX_VALUE)
        return Session(account.sub, idToken, accessToken, refreshToken)
    }

    /**
     * The account [token] was issued to, when it is a token of this pool of the kind [use]
     * ("id", "access" or "refresh") and has not expired; else null.
     */
    fun verify(token: String, use: String): Account? {
        val grant = issued[token]?.takeIf { it.use == use && it.expiresAt > Tokens.now() } ?: return null
        if (use != "refresh" && tokens.claims(token) == null) return null
        return accounts.bySub(grant.sub)
    }
}
