// Stands in for: nothing on its own. The request/response plumbing shared by the replacement
// servers of stubs/server (see StubServer): what a handler is given and what it answers.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/** One replacement server: answers every request sent to the host(s) it is registered for. */
fun interface StubHost {
    fun handle(request: StubRequest): StubResponse
}

class StubRequest(
    val method: String,
    val host: String,
    /** Decoded path, e.g. /auth/token. */
    val path: String,
    /** Path as sent, with its %-escapes. */
    val rawPath: String,
    /** Query parameters in the order sent; a repeated name keeps every value. */
    val query: Map<String, List<String>>,
    headers: Map<String, List<String>>,
    /** The body as sent (an upload's raw bytes). */
    val bytes: ByteArray
) {
    /** The body as UTF-8 text. */
    val body: String = bytes.toString(Charsets.UTF_8)

    private val headers = headers.mapKeys { it.key.lowercase() }

    fun header(name: String): String? = headers[name.lowercase()]?.firstOrNull()

    fun param(name: String): String? = query[name]?.firstOrNull()

    /** The token of an `Authorization: Bearer <token>` header, if there is one. */
    val bearer: String?
        get() = header("Authorization")
            ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
            ?.substring(7)?.trim()?.takeIf { it.isNotEmpty() }

    /** The body as a JSON object, or null when it is empty or not a JSON object. */
    fun jsonBody(): JsonObject? = try {
        JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: JsonParseException) {
        null
    }

    companion object {
        fun parseQuery(raw: String?): Map<String, List<String>> {
            val result = LinkedHashMap<String, MutableList<String>>()
            raw?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
                val name = decode(pair.substringBefore('='))
                val value = if (pair.contains('=')) decode(pair.substringAfter('=')) else ""
                result.getOrPut(name) { mutableListOf() }.add(value)
            }
            return result
        }

        private fun decode(s: String): String = URLDecoder.decode(s, StandardCharsets.UTF_8)
    }
}

class StubResponse(
    val status: Int,
    val body: String = "",
    val contentType: String = JSON_TYPE,
    val headers: Map<String, String> = emptyMap(),
    /** The body's bytes, for a body that is no text (an image, a PDF). */
    val bytes: ByteArray = body.toByteArray(Charsets.UTF_8)
) {
    companion object {
        const val JSON_TYPE = "application/json; charset=utf-8"

        fun json(status: Int, body: JsonElement, headers: Map<String, String> = emptyMap()) =
            StubResponse(status, Json.gson.toJson(body), JSON_TYPE, headers)
    }
}

/** Small helpers for building and reading Gson trees. */
object Json {
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    fun parse(text: String): JsonElement = JsonParser.parseString(text)

    /** A JSON object from name/value pairs; values go through Gson (null stays a JSON null). */
    fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (name, value) -> add(name, tree(value)) }
    }

    fun array(values: Iterable<Any?>): JsonArray = JsonArray().apply { values.forEach { add(tree(it)) } }

    fun tree(value: Any?): JsonElement = when (value) {
        is JsonElement -> value
        else -> gson.toJsonTree(value)
    }

    fun JsonObject.string(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    fun JsonObject.obj(name: String): JsonObject? =
        get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    fun JsonObject.array(name: String): JsonArray? =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray

    fun JsonObject.double(name: String): Double? =
        get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble
}
