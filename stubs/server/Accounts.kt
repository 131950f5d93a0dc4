// Stands in for: the user records behind the sign-in (the Cognito user pool the SSO signs in
// against) and the app's backend (auth-service.example, /user/me). One in-memory record per
// account, seeded from stubs/data/accounts.json; the replacements read and change these records.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.Json.array
import stubs.server.Json.obj
import stubs.server.Json.string
import java.util.concurrent.CopyOnWriteArrayList

class Account(
    val sub: String,
    val rut: String,
    /** The password's upper-case hex SHA-512, the form the SSO sends it in. */
    @Volatile var password: String,
    /** The profile as auth-service.example's GET /user/me answers it (UserInfo's JSON names). */
    val user: JsonObject,
    /** The inbox (Message's JSON names). */
    val messages: JsonArray
) {
    /** Push channels registered by POST /user/me/notifications/subscribe. */
    val subscriptions: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** What the app's access token carries under "data" (TokenInfo/UserProfile). */
    fun tokenProfile(): JsonObject = synchronized(this) {
        Json.obj(
            "name" to user.string("name"),
            "totalBalance" to (user.get("totalBalance")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0),
            "rutHash" to Tokens.sha256(Accounts.normalizeRut(rut))
        )
    }
}

class Accounts(data: JsonObject) {
    private val accounts: MutableList<Account> = CopyOnWriteArrayList(data.array("accounts")!!.map { it.asJsonObject }.map {
        Account(
            sub = it.string("sub")!!,
            rut = it.string("rut")!!,
            password = SsoGateway.sha512(it.string("password")!!),
            user = it.obj("user")!!,
            messages = it.array("messages") ?: JsonArray()
        )
    })

    fun all(): List<Account> = accounts

    /** A new account (a registration the SSO confirmed). */
    fun add(account: Account) {
        accounts += account
    }

    fun bySub(sub: String): Account? = accounts.firstOrNull { it.sub == sub }

    /** Finds an account by rut in any common writing (dots, hyphen, lower-case k). */
    fun byRut(rut: String): Account? = normalizeRut(rut).let { wanted ->
        accounts.firstOrNull { normalizeRut(it.rut) == wanted }
    }

    companion object {
        fun normalizeRut(rut: String): String = rut.filter { it.isLetterOrDigit() }.uppercase()
    }
}
