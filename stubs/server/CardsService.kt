// Stands in for: cards-service.example, the Unimarc card (Unicard) backend as the app's UniCardApi
// calls it (the card's statement summary and the statement PDF in base64), and the card's SMS
// authorisation that core's UserApi asks auth-service.example for (/user/me/unicard/authorize,
// handed over here by StubServer). The account is the one of the bearer, an app access token
// issued by auth-service.example (401 without one). A code is sent to the account's phone (printed
// on the device's output as the SMS shows it); the card's statement is served only once the holder
// has authorised this device with that code (403 before). Whether the holder has done so is also
// the authStatus that coupon-service.example reports in unicardOptions. Cards, amounts, billing
// days and each account's statement PDF come from stubs/data/cards.json; dates count from today.
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import stubs.server.AuthService.Companion.error
import stubs.server.Json.obj
import stubs.server.Json.string
import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class CardsService(private val auth: AuthService, private val dataDir: File, data: JsonObject) : StubHost {

    private class Code(val id: String, val value: String, val expiresAt: Long)

    private val codeSeconds = data.get("codeSeconds").asLong
    private val cards: JsonObject = data.obj("accounts")!!
    private val random = SecureRandom()

    /** Accounts whose holder authorised the card with an SMS code, seeded from the data. */
    private val authorized: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply {
        cards.entrySet().filter { it.value.asJsonObject.get("authorized").asBoolean }.forEach { add(it.key) }
    }

    /** The last code sent to each account. */
    private val codes = ConcurrentHashMap<String, Code>()

    override fun handle(request: StubRequest): StubResponse {
        val path = request.path.trimEnd('/')
        val validate = VALIDATE.matchEntire(path)
        val allowed = when {
            validate != null -> "POST"
            path in ROUTES -> "GET"
            else -> return error(404, "No such endpoint: ${request.method} $path", "path")
        }
        if (request.method != allowed) return error(405, "${request.method} not allowed on $path", "method", mapOf("Allow" to allowed))
        val account = request.bearer?.let { auth.sessionAccount(it) }
            ?: return error(401, "A valid access token of auth-service.example is required", "Authorization")
        val card = cards.obj(account.sub) ?: return error(404, "The account has no Unimarc card", "account")
        return when {
            validate != null -> validate(request, account, validate.groupValues[1])
            path == AUTHORIZE -> sendCode(account)
            account.sub !in authorized -> error(403, "The card has not been authorised on this device", "authStatus")
            path == STATEMENT -> StubResponse.json(200, statement(card))
            else -> document(card)
        }
    }

    /**
     * The account's Unicard options as coupon-service.example lists them, with the authStatus of
     * the card's holder (null when the account has no card here: [options] as they are).
     */
    fun options(sub: String, options: JsonElement): JsonElement? {
        if (cards.obj(sub) == null || !options.isJsonObject) return null
        return options.asJsonObject.deepCopy().apply { addProperty("authStatus", if (sub in authorized) "auth" else "noAuth") }
    }

    // GET /user/me/unicard/authorize: a new code by SMS; the previous one stops working
    private fun sendCode(account: Account): StubResponse {
        val phone = synchronized(account) { account.user.string("phone") }
            ?: return error(409, "The account has no phone to send the code to", "phone")
        val code = Code(UUID.randomUUID().toString(), (random.nextInt(900_000) + 100_000).toString(), Tokens.now() + codeSeconds)
        codes[account.sub] = code
        println("[SMS to $phone] Tu código Unimarc es ${code.value}")
        return StubResponse.json(200, Json.obj("_id" to code.id, "timeRemaining" to codeSeconds * 1000))
    }

    // POST /user/me/unicard/authorize/{id} {code}: 409 on a wrong or expired code
    private fun validate(request: StubRequest, account: Account, id: String): StubResponse {
        val sent = codes[account.sub]?.takeIf { it.id == id } ?: return error(404, "No such authorisation: $id", "authorizeId")
        val value = request.jsonBody()?.string("code") ?: return error(400, "code is required", "code")
        if (sent.expiresAt < Tokens.now()) return error(409, "The code expired", "code")
        if (value != sent.value) return error(409, "The code does not match", "code")
        codes.remove(account.sub, sent)
        authorized += account.sub
        return StubResponse.json(200, Json.obj("authorized" to true))
    }

    // GET …/me/consolidated-financial-statement: the summary of the last statement (UniCard's names)
    private fun statement(card: JsonObject): JsonObject {
        val line = card.get("creditLine").asInt
        val used = card.get("used").asInt
        val billing = billingDate(card)
        return Json.obj(
            "cardNumber" to card.string("cardNumber"),
            "amountTotal" to line,
            "amountUsed" to used,
            "amountAvailable" to line - used,
            "cupoTotalCompras" to card.get("purchaseLine").asInt,
            "cupoUtilizadoCompras" to card.get("purchaseUsed").asInt,
            "percentageAmountUsed" to Math.round(used * 100.0 / line).toInt(),
            "amountBilled" to card.get("billed").asInt,
            "minimunAmountToPay" to card.get("minimumToPay").asInt,
            "cashAdvance" to card.get("cashAdvance").asInt,
            "cashSuperAdvance" to card.get("cashSuperAdvance").asInt,
            "billingDate" to date(billing),
            "expirationDate" to date(billing.plusDays(card.get("daysToPay").asLong)),
            "effectiveSuperAdvanceDate" to date(billing.plusMonths(1)),
            "channelAdvance" to card.string("channelAdvance"),
            "existDocumentEECC" to documentFile(card).isFile,
            "nameDocumentEECC" to documentName(card)
        )
    }

    // GET …/me/consolidated-financial-statement/pdf: the last statement's PDF in base64
    private fun document(card: JsonObject): StubResponse {
        val file = documentFile(card).takeIf { it.isFile } ?: return error(404, "No statement document yet", "document")
        return StubResponse.json(200, Json.obj(
            "nameDocumentEECC" to documentName(card),
            "base64DocumentEECCC" to Base64.getEncoder().encodeToString(file.readBytes())
        ))
    }

    /** The last billing day on or before today. */
    private fun billingDate(card: JsonObject): LocalDate {
        val today = LocalDate.now(ZoneOffset.UTC)
        val day = card.get("billingDay").asInt
        val thisMonth = today.withDayOfMonth(minOf(day, today.lengthOfMonth()))
        return if (thisMonth.isAfter(today)) today.minusMonths(1).let { it.withDayOfMonth(minOf(day, it.lengthOfMonth())) } else thisMonth
    }

    private fun documentName(card: JsonObject) = "EECC_${billingDate(card).format(MONTH)}.pdf"

    private fun documentFile(card: JsonObject) = File(dataDir, card.string("document") ?: "")

    private fun date(day: LocalDate) = day.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)

    companion object {
        const val HOST = "cards-service.example"

        /** The auth-service.example paths that StubServer hands to this service. */
        const val AUTHORIZE = "/user/me/unicard/authorize"
        private const val STATEMENT = "/api/customers/me/consolidated-financial-statement"
        private val ROUTES = setOf(AUTHORIZE, STATEMENT, "$STATEMENT/pdf")
        private val VALIDATE = Regex("$AUTHORIZE/([^/]+)")
        private val MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
    }
}
