// Stands in for: the Notros in-store Wi-Fi backend at https://notros.example/api/ (the app's
// ServiceConnection names it), as NotrosManager's passive login calls it: POST /api/token/
// {email, password} gives {access, refresh} (401 for a wrong pair), POST /api/token/refresh/
// {refresh} gives a new {access} (401 for a refresh token it did not issue), GET /api/store/ with
// `Authorization: Bearer <access>` lists the stores with their positions (401 for an unknown or
// expired access token); the app measures which one is near. Accounts, the access tokens'
// lifetime and the stores in stubs/data/notros.json.
package stubs.server

import com.google.gson.JsonObject
import stubs.server.Json.array
import stubs.server.Json.obj
import stubs.server.Json.string
import java.util.concurrent.ConcurrentHashMap

class Notros(data: JsonObject, private val tokens: Tokens) : StubHost {

    private val passwords = data.obj("accounts")!!.entrySet().associate { (email, it) -> email to it.asJsonObject.string("password") }
    private val accessSeconds = data.get("accessSeconds").asLong
    private val stores = data.array("stores")!!

    /** Access token → when it expires (seconds); refresh token → its account. */
    private val access = ConcurrentHashMap<String, Long>()
    private val refresh = ConcurrentHashMap<String, String>()

    override fun handle(request: StubRequest): StubResponse = when ("${request.method} ${request.path}") {
        "POST /api/token/" -> login(request.jsonBody())
        "POST /api/token/refresh/" -> refresh(request.jsonBody()?.string("refresh"))
        "GET /api/store/" -> if (valid(request.bearer)) StubResponse.json(200, stores.deepCopy())
            else error(401, "Given token not valid for any token type")
        else -> error(404, "Not found.")
    }

    private fun login(body: JsonObject?): StubResponse {
        val email = body?.string("email")
        if (email == null || passwords[email] == null || passwords[email] != body.string("password")) {
            return error(401, "No active account found with the given credentials")
        }
        val refreshToken = tokens.opaque()
        refresh[refreshToken] = email
        return StubResponse.json(200, Json.obj("access" to newAccess(), "refresh" to refreshToken))
    }

    private fun refresh(token: String?): StubResponse =
        if (token == null || refresh[token] == null) error(401, "Token is invalid or expired")
        else StubResponse.json(200, Json.obj("access" to newAccess()))

    private fun newAccess(): String = tokens.opaque().also { access[it] = Tokens.now() + accessSeconds }

    private fun valid(token: String?): Boolean = token != null && (access[token] ?: 0) > Tokens.now()

    private fun error(status: Int, detail: String) = StubResponse.json(status, Json.obj("detail" to detail))

    companion object {
        const val HOST = "notros.example"
    }
}
