// Stands in for: loyalty-api.example, the saving-visits (visit card) GraphQL backend as the app's
// VisitsApi calls it: POST /graphql/ with getVisitCard(userId: "me") (this month's card: its visits
// as stamps, some carrying a prize), getHistoryVisitsCards(userId: "me") (the earlier cards) and the
// mutation activatePromotion(promotionId:) that activates an earned prize (by the prize instance's
// id), after which it stays valid for a number of days. The account is the one of the bearer, an
// app access token issued by auth-service.example (401 without one). Cards, stamps and prizes of
// each account come from stubs/data/visits.json, their dates counting from today; each account's
// activations are kept in memory. The texts and images of a card and of a prize are Contentful's
// "visit-card" and "vist-card-promotion" entries, matched by visitCardId and promotionId.
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import stubs.server.AuthService.Companion.error
import stubs.server.Json.array
import stubs.server.Json.obj
import stubs.server.Json.string
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

class LoyaltyApi(private val auth: AuthService, data: JsonObject) : StubHost {

    private val validDays = data.get("prizeValidDays").asLong
    private val seeds: JsonObject = data.obj("accounts")!!
    private val today = LocalDate.now(ZoneOffset.UTC)

    /** Each account's cards (current first, then history) in the GraphQL shape, made on first use. */
    private val cards = ConcurrentHashMap<String, List<JsonObject>>()

    override fun handle(request: StubRequest): StubResponse {
        val path = request.path.trimEnd('/')
        if (path != "/graphql") return error(404, "No such endpoint: ${request.method} $path", "path")
        if (request.method != "POST") return error(405, "${request.method} not allowed on $path", "method", mapOf("Allow" to "POST"))
        val account = request.bearer?.let { auth.sessionAccount(it) }
            ?: return error(401, "A valid access token of auth-service.example is required", "Authorization")
        val query = request.jsonBody()?.string("query") ?: return graphqlError("The body must be {\"query\": …}")
        val owned = cards.computeIfAbsent(account.sub) { seeds.obj(it)?.array("cards")?.map { card -> card(card.asJsonObject) } ?: emptyList() }
        return try {
            val data = JsonObject()
            synchronized(owned) {
                CouponService.GraphQl(query).operation().forEach { field ->
                    if (field.name != "activatePromotion" && field.args["userId"] != "me") {
                        throw CouponService.GraphQlError("${field.name} needs userId: \"me\"")
                    }
                    val value: JsonElement = when (field.name) {
                        "getVisitCard" -> owned.firstOrNull { it.get("current").asBoolean } ?: JsonNull.INSTANCE
                        "getHistoryVisitsCards" -> Json.array(owned.filter { !it.get("current").asBoolean })
                        "activatePromotion" -> Json.tree(activate(owned, field.args["promotionId"]
                            ?: throw CouponService.GraphQlError("activatePromotion needs promotionId")))
                        else -> throw CouponService.GraphQlError("Cannot query field \"${field.name}\"")
                    }
                    data.add(field.name, project(value, field))
                }
            }
            StubResponse.json(200, Json.obj("data" to data))
        } catch (e: CouponService.GraphQlError) {
            graphqlError(e.message)
        }
    }

    /** A card of the data in the GraphQL shape (VisitCard), its dates from today. */
    private fun card(seed: JsonObject): JsonObject = Json.obj(
        "current" to (seed.get("endsInDays").asLong >= 0),
        "visitCardId" to seed.string("visitCardId"),
        "start" to date(today.minusDays(seed.get("startedDaysAgo").asLong).atStartOfDay().toInstant(ZoneOffset.UTC)),
        "end" to date(today.plusDays(seed.get("endsInDays").asLong).atTime(23, 59, 59).toInstant(ZoneOffset.UTC)),
        "stamps" to Json.array(seed.array("stamps")!!.map { it.asJsonObject }.map { stamp ->
            val prize = stamp.obj("promotion")?.deepCopy()?.apply {
                val activated = remove("activatedDaysAgo")?.asLong
                add("expiredDate", Json.tree(activated?.let { date(Instant.now().minus(it - validDays, ChronoUnit.DAYS)) }))
                if (!has("isSurprise")) addProperty("isSurprise", false)
            }
            Json.obj("state" to if (stamp.get("visited").asBoolean) "visited" else "no_visits", "promotion" to prize)
        })
    )

    /**
     * Activates an earned ("assigned") prize of the account, valid from now for the data's days;
     * false for a prize not earned yet or already activated or used.
     */
    private fun activate(owned: List<JsonObject>, id: String): Boolean {
        val prize = owned.flatMap { it.array("stamps")!!.map { s -> s.asJsonObject } }.mapNotNull { it.obj("promotion") }
            .firstOrNull { it.string("id") == id } ?: throw CouponService.GraphQlError("Unknown promotion: $id")
        if (prize.string("state") != "assigned") return false
        prize.addProperty("state", "activated")
        prize.addProperty("expiredDate", date(Instant.now().plus(validDays, ChronoUnit.DAYS)))
        return true
    }

    /** The value with only the fields the query selected. */
    private fun project(value: JsonElement, field: CouponService.Field): JsonElement {
        val selection = field.selection ?: return value.deepCopy()
        return when {
            value.isJsonNull -> value
            value.isJsonArray -> Json.array(value.asJsonArray.map { project(it, field) })
            else -> JsonObject().apply {
                selection.forEach { sub ->
                    val inner = value.asJsonObject.get(sub.name)
                        ?: throw CouponService.GraphQlError("Cannot query field \"${sub.name}\" under \"${field.name}\"")
                    add(sub.name, project(inner, sub))
                }
            }
        }
    }

    private fun graphqlError(message: String): StubResponse =
        StubResponse.json(400, Json.obj("errors" to Json.array(listOf(Json.obj("message" to message)))))

    private fun date(instant: Instant) = ISO.format(instant)

    companion object {
        const val HOST = "loyalty-api.example"
        private val ISO: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC)
    }
}
