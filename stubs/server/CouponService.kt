// Stands in for: coupon-service.example, the coupon backend as core's TemporaryCouponApi and home's
// AccumulateOffersApi call it: an account's coupons for a store format (x-format-id; the
// cross-format ones, such as the custom coupon, are the whole list for format 0 and part of every
// other), whether each was seen, the favourites, deleting ("no me gusta") and activating a coupon,
// a GraphQL endpoint for the products of the coupons, and the accumulate ("buy N, get one")
// offers with their progress. The account is the one of the bearer, an app access token issued by
// auth-service.example (401 without one). Coupons, products, offers and each account's start state
// come from stubs/data/coupons.json; each account's changes are kept in memory. The texts of a
// coupon (description, mechanic, limits) are Contentful's "cupon"/"coupon-nfree" entries, matched
// by refid; this service only knows ids, types, cycles, uses and progress. The Unicard options'
// authStatus is that of the card's SMS authorisation at cards-service.example (CardsService).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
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

class CouponService(private val auth: AuthService, data: JsonObject, private val cards: CardsService? = null) : StubHost {

    private class Coupon(val id: String, val format: String, val timesPerCoupon: Int, val offer: JsonObject, val products: JsonArray)

    private class Accumulate(val id: String, val format: String, val offer: JsonObject)

    /** One account's coupons and what it did with them. */
    private class Wallet(
        /** The coupons it has, in the order listed; a deleted one leaves. */
        val coupons: MutableList<String>,
        /** Activated coupons: their offersUsed entry (UsedOffer's JSON names). */
        val used: MutableMap<String, JsonObject>,
        val seen: MutableSet<String>,
        val favourites: MutableSet<String>,
        val unicardOptions: JsonElement,
        /** Accumulate offer id to its progress {countUsed, exchanges}. */
        val accumulate: Map<String, JsonObject>
    )

    private val started = Instant.now()

    private val coupons: Map<String, Coupon> = data.array("coupons")!!.map { it.asJsonObject }.associate { c ->
        val id = c.string("id")!!
        // The app keeps a coupon by refid (its mongoId: activate, states, favourites, delete, the
        // details screen, GraphQL _id) but reads the seen state by the offer's id, so both are one
        val offer = offerFields(c).apply { addProperty("id", id); addProperty("refid", id) }
        id to Coupon(id, c.string("idFormat")!!, c.get("timesPerCoupon").asInt, offer, c.array("products")!!)
    }

    private val accumulateOffers: Map<String, Accumulate> = data.array("accumulateOffers")!!.map { it.asJsonObject }
        .associate { it.string("id")!! to Accumulate(it.string("id")!!, it.string("idFormat")!!, offerFields(it)) }

    private val seeds: JsonObject = data.obj("accounts")!!

    /** Wallets by account sub, made from the seed on the account's first request. */
    private val wallets = ConcurrentHashMap<String, Wallet>()

    override fun handle(request: StubRequest): StubResponse {
        val path = request.path.trimEnd('/')
        val activate = ACTIVATE.matchEntire(path)
        val delete = DELETE.matchEntire(path)
        val allowed = when {
            activate != null -> listOf("POST")
            delete != null -> listOf("DELETE")
            else -> ROUTES[path] ?: return error(404, "No such endpoint: ${request.method} $path", "path")
        }
        if (request.method !in allowed) {
            return error(405, "${request.method} not allowed on $path", "method", mapOf("Allow" to allowed.joinToString()))
        }
        val account = request.bearer?.let { auth.sessionAccount(it) }
            ?: return error(401, "A valid access token of auth-service.example is required", "Authorization")
        val wallet = wallets.computeIfAbsent(account.sub) { wallet(seeds.obj(it)) }
        synchronized(wallet) {
            return when {
                activate != null -> activate(wallet, activate.groupValues[1])
                delete != null -> delete(wallet, delete.groupValues[1])
                path == "/graphql" -> graphql(request, wallet)
                path == "/coupon/states" -> if (request.method == "GET") states(wallet) else setStates(request, wallet)
                path == "/coupon/favourite" -> if (request.method == "GET") favourites(wallet) else setFavourites(request, wallet)
                else -> {
                    val format = request.header("x-format-id")?.trim()?.takeIf { FORMAT.matches(it) }
                        ?: return error(400, "x-format-id (a store format number) is required", "x-format-id")
                    if (path == "/coupon") coupons(wallet, format, account.sub) else accumulate(wallet, format)
                }
            }
        }
    }

    private fun wallet(seed: JsonObject?): Wallet {
        val now = Instant.now()
        val used = LinkedHashMap<String, JsonObject>()
        seed?.obj("activated")?.entrySet()?.forEach { (id, activation) ->
            val a = activation.asJsonObject
            used[id] = usedOffer(coupons.getValue(id), now.minus(a.get("activatedDaysAgo").asLong, ChronoUnit.DAYS), a.get("uses").asInt)
        }
        fun ids(name: String) = seed?.array(name)?.map { it.asString } ?: emptyList()
        return Wallet(
            coupons = ids("coupons").onEach { coupons.getValue(it) }.toMutableList(),
            used = used,
            seen = ids("seen").toMutableSet(),
            favourites = LinkedHashSet(ids("favourites")),
            unicardOptions = seed?.get("unicardOptions") ?: JsonNull.INSTANCE,
            accumulate = seed?.obj("accumulate")?.entrySet()?.associate { (id, progress) ->
                accumulateOffers.getValue(id).id to progress.asJsonObject
            } ?: emptyMap()
        )
    }

    // A coupon's use record: `available` is the uses left (the app shows limit - available as used)
    private fun usedOffer(coupon: Coupon, activatedAt: Instant, uses: Int): JsonObject {
        val available = maxOf(0, coupon.timesPerCoupon - uses)
        return Json.obj(
            "id" to "use-${coupon.id}", "refid" to coupon.id, "idOffer" to coupon.offer.string("idOffer"),
            "available" to available, "actived" to true, "activedAt" to ISO.format(activatedAt),
            "status" to if (available == 0) "used" else "active"
        )
    }

    /** A format's coupons: its own and the cross-format ones (format 0). */
    private fun inFormat(wallet: Wallet, format: String): List<Coupon> =
        wallet.coupons.map { coupons.getValue(it) }.filter { it.format == format || it.format == "0" }

    private fun find(wallet: Wallet, id: String): Coupon? = id.takeIf { it in wallet.coupons }?.let { coupons[it] }

    // GET /coupon: CouponsResponse
    private fun coupons(wallet: Wallet, format: String, sub: String): StubResponse {
        val list = inFormat(wallet, format)
        return StubResponse.json(200, Json.obj(
            "offers" to Json.array(list.map { it.offer.deepCopy() }),
            "offersUsed" to Json.array(list.mapNotNull { wallet.used[it.id]?.deepCopy() }),
            "serverHour" to ISO.format(Instant.now()),
            "unicardOptions" to (cards?.options(sub, wallet.unicardOptions) ?: wallet.unicardOptions.deepCopy())
        ))
    }

    // GET /coupon/nfree: {offers: [Offer with nFree, flowType, exchanges, countUsed]}
    private fun accumulate(wallet: Wallet, format: String): StubResponse =
        StubResponse.json(200, Json.obj("offers" to Json.array(wallet.accumulate.mapNotNull { (id, progress) ->
            val offer = accumulateOffers.getValue(id).takeIf { it.format == format || it.format == "0" }
            offer?.offer?.deepCopy()?.apply {
                add("countUsed", progress.get("countUsed"))
                add("exchanges", progress.get("exchanges"))
            }
        })))

    // GET /coupon/states: [CouponState] for every coupon of the account
    private fun states(wallet: Wallet): StubResponse =
        StubResponse.json(200, Json.array(wallet.coupons.map { Json.obj("couponId" to it, "seen" to (it in wallet.seen)) }))

    // PUT /coupon/states with [CouponState]: sets those coupons' seen flag
    private fun setStates(request: StubRequest, wallet: Wallet): StubResponse {
        val states = jsonArray(request)?.map { it as? JsonObject }
        if (states == null || states.any { it?.string("couponId") == null || it.get("seen")?.takeIf { s -> s.isJsonPrimitive && s.asJsonPrimitive.isBoolean } == null }) {
            return error(400, "The body must be a list of {couponId, seen}", "body")
        }
        val unknown = states.map { it!!.string("couponId")!! }.filter { find(wallet, it) == null }
        if (unknown.isNotEmpty()) return error(404, "Unknown coupons: ${unknown.joinToString()}", "couponId")
        states.forEach { state ->
            val id = state!!.string("couponId")!!
            if (state.get("seen").asBoolean) wallet.seen += id else wallet.seen -= id
        }
        return states(wallet)
    }

    // GET /coupon/favourite: LikedCoupons
    private fun favourites(wallet: Wallet): StubResponse =
        StubResponse.json(200, Json.obj("couponFavourites" to Json.array(wallet.favourites)))

    // PUT /coupon/favourite with LikedCoupons: the whole set of liked coupons
    private fun setFavourites(request: StubRequest, wallet: Wallet): StubResponse {
        val ids = request.jsonBody()?.array("couponFavourites")
            ?.map { it.takeIf { e -> e.isJsonPrimitive }?.asString ?: return error(400, "couponFavourites holds coupon ids", "couponFavourites") }
            ?: return error(400, "couponFavourites (a list of coupon ids) is required", "couponFavourites")
        val unknown = ids.filter { find(wallet, it) == null }
        if (unknown.isNotEmpty()) return error(404, "Unknown coupons: ${unknown.joinToString()}", "couponFavourites")
        wallet.favourites.clear()
        wallet.favourites += ids
        return favourites(wallet)
    }

    // DELETE /delete/{couponId}: the account no longer has the coupon
    private fun delete(wallet: Wallet, id: String): StubResponse {
        find(wallet, id) ?: return error(404, "Unknown coupon: $id", "couponId")
        wallet.coupons -= id
        wallet.used -= id
        wallet.seen -= id
        wallet.favourites -= id
        return StubResponse.json(200, Json.obj("deleted" to id))
    }

    // POST /coupon/{couponId}/activate: EnabledResponse; activating again keeps the first activation
    private fun activate(wallet: Wallet, id: String): StubResponse {
        val coupon = find(wallet, id) ?: return error(404, "Unknown coupon: $id", "couponId")
        wallet.used.getOrPut(id) { usedOffer(coupon, Instant.now(), 0) }
        return StubResponse.json(200, Json.obj("enabled" to true, "couponId" to id))
    }

    // POST /graphql {query}: Query.couponsCollection(formatId: Unimarc|Mayorista10|Alvi|GENERIC)
    // { coupons { _id products { productId productName items } } }, `items` being a JSON scalar
    private fun graphql(request: StubRequest, wallet: Wallet): StubResponse {
        val query = request.jsonBody()?.string("query") ?: return graphqlError("The body must be {\"query\": …}")
        return try {
            val data = JsonObject()
            GraphQl(query).operation().forEach { field ->
                val value: JsonElement = when (field.name) {
                    "__typename" -> Json.tree("Query")
                    "couponsCollection" -> {
                        val name = field.args["formatId"] ?: throw GraphQlError("couponsCollection needs formatId")
                        val format = FORMAT_NAMES[name] ?: throw GraphQlError("formatId: unknown format $name")
                        Json.obj("coupons" to Json.array(inFormat(wallet, format).map {
                            Json.obj("_id" to it.id, "products" to it.products)
                        }))
                    }
                    else -> throw GraphQlError("Cannot query field \"${field.name}\" on type \"Query\"")
                }
                data.add(field.name, project(value, field))
            }
            StubResponse.json(200, Json.obj("data" to data))
        } catch (e: GraphQlError) {
            graphqlError(e.message)
        }
    }

    private fun project(value: JsonElement, field: Field): JsonElement {
        val selection = field.selection ?: return value.deepCopy()
        return when {
            value.isJsonArray -> Json.array(value.asJsonArray.map { project(it, field) })
            value.isJsonObject -> JsonObject().apply {
                selection.forEach { sub ->
                    val inner = value.asJsonObject.get(sub.name)
                        ?: throw GraphQlError("Cannot query field \"${sub.name}\" under \"${field.name}\"")
                    add(sub.name, project(inner, sub))
                }
            }
            else -> throw GraphQlError("Field \"${field.name}\" has no subfields")
        }
    }

    private fun graphqlError(message: String): StubResponse =
        StubResponse.json(400, Json.obj("errors" to Json.array(listOf(Json.obj("message" to message)))))

    class Field(val name: String, val args: Map<String, String>, val selection: List<Field>?)

    class GraphQlError(override val message: String) : Exception(message)

    /** Reads a query document: an anonymous or named query (or mutation) of fields with literal arguments. */
    class GraphQl(text: String) {
        private val tokens = TOKEN.findAll(text).map { it.value }.filter { it.isNotBlank() && it != "," && !it.startsWith("#") }.toList()
        private var at = 0

        fun operation(): List<Field> {
            if (peek() == "query" || peek() == "mutation") {
                next()
                if (peek() != "{") next()
            }
            if (peek() != "{") throw GraphQlError("Only queries without variables are supported; found ${peek()}")
            val fields = selection()
            if (at < tokens.size) throw GraphQlError("Unexpected ${peek()}")
            return fields
        }

        private fun selection(): List<Field> {
            expect("{")
            val fields = mutableListOf<Field>()
            while (peek() != "}") {
                val name = name()
                val args = LinkedHashMap<String, String>()
                if (peek() == "(") {
                    next()
                    while (peek() != ")") {
                        val arg = name()
                        expect(":")
                        args[arg] = next().removeSurrounding("\"")
                    }
                    next()
                }
                fields += Field(name, args, if (peek() == "{") selection() else null)
            }
            next()
            return fields
        }

        private fun peek(): String = tokens.getOrNull(at) ?: throw GraphQlError("Unexpected end of the query")
        private fun next(): String = peek().also { at++ }
        private fun expect(token: String) {
            if (next() != token) throw GraphQlError("Expected $token at ${tokens[at - 1]}")
        }
        private fun name(): String = next().takeIf { NAME.matches(it) } ?: throw GraphQlError("Expected a name at ${tokens[at - 1]}")
    }

    private fun jsonArray(request: StubRequest): JsonArray? = try {
        Json.parse(request.body).takeIf { it.isJsonArray }?.asJsonArray
    } catch (e: JsonParseException) {
        null
    }

    /** The Offer fields of a data entry (the rest is this service's), with the cycle dates from today. */
    private fun offerFields(entry: JsonObject): JsonObject {
        val today = LocalDate.ofInstant(started, ZoneOffset.UTC)
        return JsonObject().apply {
            entry.entrySet().filter { it.key !in NOT_OFFER }.forEach { (name, value) -> add(name, value.deepCopy()) }
            addProperty("cycleStartDate", ISO.format(today.minusDays(entry.get("startedDaysAgo").asLong).atStartOfDay(ZoneOffset.UTC)))
            addProperty("cycleEndDate", ISO.format(today.plusDays(entry.get("endsInDays").asLong).atTime(23, 59, 59).atOffset(ZoneOffset.UTC)))
        }
    }

    companion object {
        const val HOST = "coupon-service.example"

        private val ROUTES: Map<String, List<String>> = mapOf(
            "/coupon" to listOf("GET"),
            "/coupon/nfree" to listOf("GET"),
            "/coupon/states" to listOf("GET", "PUT"),
            "/coupon/favourite" to listOf("GET", "PUT"),
            "/graphql" to listOf("POST")
        )
        private val ACTIVATE = Regex("/coupon/([^/]+)/activate")
        private val DELETE = Regex("/delete/([^/]+)")
        private val FORMAT = Regex("\\d+")

        /** The format names CouponProductsRequest.build puts in the query, to x-format-id numbers. */
        private val FORMAT_NAMES = mapOf("Unimarc" to "1", "Mayorista10" to "4", "Alvi" to "5", "GENERIC" to "0")

        private val NOT_OFFER = setOf("about", "timesPerCoupon", "startedDaysAgo", "endsInDays", "products")
        private val ISO: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC)
        private val TOKEN = Regex("#[^\\n]*|\"(?:[^\"\\\\]|\\\\.)*\"|[A-Za-z_][A-Za-z0-9_]*|-?\\d+(?:\\.\\d+)?|[{}():!\$\\[\\],=@]|\\S")
        private val NAME = Regex("[A-Za-z_][A-Za-z0-9_]*")
    }
}
