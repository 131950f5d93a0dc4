// Stands in for: api-backend.example/api/, the payment methods backend as home's PaymentMethodsApi
// calls it: the account's cards inscribed for one-click payment (Webpay OneClick), deleting one,
// making one the default, and inscribing a new one. The inscription answers the HTML page the
// app's WebView loads: it sends the browser to Webpay's inscription form (stubs/server/Webpay.kt),
// whose return here inscribes the next card the holder has at the bank and redirects to the app's
// inscriptionSuccessUrl, or to its inscriptionErrorUrl when the holder has no card left to
// inscribe or the token is unknown. The account is the one of the bearer, an app access token
// issued by auth-service.example (401 without one). The cards come from stubs/data/payments.json,
// keyed by account sub; each account's changes are kept in memory.
package stubs.server

import com.google.gson.JsonObject
import stubs.server.AuthService.Companion.error
import stubs.server.Json.array
import stubs.server.Json.obj
import stubs.server.Json.string
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ApiBackend(private val auth: AuthService, data: JsonObject) : StubHost {

    /** One account's inscribed cards (in the order listed) and the cards it can still inscribe. */
    private class Cards(val inscriptions: MutableList<JsonObject>, val bankCards: MutableList<JsonObject>)

    /** An inscription sent to Webpay and not yet back. */
    private class Pending(val sub: String, val successUrl: String, val errorUrl: String)

    private val seeds: JsonObject = data.obj("accounts")!!
    private val accounts = ConcurrentHashMap<String, Cards>()
    private val pending = ConcurrentHashMap<String, Pending>()
    private val ids = AtomicInteger(0)

    override fun handle(request: StubRequest): StubResponse {
        val path = request.path.trimEnd('/')
        // Webpay sends the cardholder's browser back here: no bearer, the token says whose it is
        if (path == "$BASE/$RETURN") return finish(request.param("TBK_TOKEN"))
        val item = ITEM.matchEntire(path)
        val default = DEFAULT.matchEntire(path)
        val allowed = when {
            item != null -> "DELETE"
            default != null -> "PATCH"
            path == "$BASE/inscriptions" -> "GET"
            path == "$BASE/oneclick/inscriptions" -> "POST"
            else -> return error(404, "No such endpoint: ${request.method} $path", "path")
        }
        if (request.method != allowed) return error(405, "${request.method} not allowed on $path", "method", mapOf("Allow" to allowed))
        val account = request.bearer?.let { auth.sessionAccount(it) }
            ?: return error(401, "A valid access token of auth-service.example is required", "Authorization")
        val cards = cards(account.sub)
        synchronized(cards) {
            return when {
                item != null -> delete(cards, item.groupValues[1])
                default != null -> setDefault(cards, default.groupValues[1], request.jsonBody())
                request.method == "GET" -> StubResponse.json(200, Json.array(cards.inscriptions))
                else -> inscribe(account.sub, request.jsonBody())
            }
        }
    }

    private fun cards(sub: String): Cards = accounts.computeIfAbsent(sub) {
        val seed = seeds.obj(sub)
        Cards(
            seed?.array("inscriptions")?.map { card ->
                card.asJsonObject.deepCopy().apply { add("_id", remove("id")) }
            }.orEmpty().toMutableList(),
            seed?.array("bankCards")?.map { it.asJsonObject.deepCopy() }.orEmpty().toMutableList()
        )
    }

    // DELETE /api/oneclick/inscriptions/{id}: the card leaves; a removed default passes to the first left
    private fun delete(cards: Cards, id: String): StubResponse {
        val card = cards.inscriptions.firstOrNull { it.string("_id") == id }
            ?: return error(404, "No inscription $id", "id")
        cards.inscriptions.remove(card)
        if (card.get("isDefault").asBoolean) cards.inscriptions.firstOrNull()?.addProperty("isDefault", true)
        return StubResponse(204)
    }

    // PATCH /api/inscriptions/{id}/set-default {isDefault: true}: the one default card
    private fun setDefault(cards: Cards, id: String, body: JsonObject?): StubResponse {
        val card = cards.inscriptions.firstOrNull { it.string("_id") == id }
            ?: return error(404, "No inscription $id", "id")
        if (body?.get("isDefault")?.takeIf { it.isJsonPrimitive }?.asBoolean != true) {
            return error(400, "isDefault must be true", "isDefault")
        }
        cards.inscriptions.forEach { it.addProperty("isDefault", it === card) }
        return StubResponse(204)
    }

    // POST /api/oneclick/inscriptions {channel, inscriptionSuccessUrl, inscriptionErrorUrl}: the page
    // that takes the browser to Webpay's inscription form
    private fun inscribe(sub: String, body: JsonObject?): StubResponse {
        val success = body?.string("inscriptionSuccessUrl")
        val failure = body?.string("inscriptionErrorUrl")
        if (success == null || failure == null) {
            return error(400, "inscriptionSuccessUrl and inscriptionErrorUrl are required", "body")
        }
        val token = UUID.randomUUID().toString()
        pending[token] = Pending(sub, success, failure)
        val form = "${Webpay.FORM}?TBK_TOKEN=$token&return=" +
            URLEncoder.encode("https://$HOST$BASE/$RETURN", Charsets.UTF_8)
        return page("Redirigiendo a Webpay…", form)
    }

    // GET /api/oneclick/inscriptions/return?TBK_TOKEN=: the holder's next bank card is inscribed
    private fun finish(token: String?): StubResponse {
        val inscription = token?.let { pending.remove(it) } ?: return error(404, "Unknown TBK_TOKEN", "TBK_TOKEN")
        val cards = cards(inscription.sub)
        val inscribed = synchronized(cards) {
            cards.bankCards.removeFirstOrNull()?.also { card ->
                card.addProperty("_id", "ins-new-${ids.incrementAndGet()}")
                card.addProperty("isDefault", cards.inscriptions.isEmpty())
                cards.inscriptions += card
            }
        }
        val to = if (inscribed != null) inscription.successUrl else inscription.errorUrl
        return StubResponse(302, headers = mapOf("Location" to to), contentType = "text/html; charset=utf-8")
    }

    companion object {
        const val HOST = "api-backend.example"
        private const val BASE = "/api"
        private const val RETURN = "oneclick/inscriptions/return"
        private val ITEM = Regex("$BASE/oneclick/inscriptions/([^/]+)")
        private val DEFAULT = Regex("$BASE/inscriptions/([^/]+)/set-default")

        /** An HTML page that shows TITLE and sends the browser on to URL (a meta refresh). */
        fun page(title: String, url: String) = StubResponse(
            200,
            "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
                "<meta http-equiv=\"refresh\" content=\"0; url=${url.replace("&", "&amp;")}\"></head>" +
                "<body><p>$title</p></body></html>",
            "text/html; charset=utf-8"
        )
    }
}
