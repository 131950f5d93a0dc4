// Stands in for: the Contentful Content Delivery API (CDA) at https://cdn.contentful.example, as
// the Contentful java-sdk (CDAClient) calls it: the space, its locales and content types, and
// entries/assets filtered by the query (content_type, sys.* and fields.* with the CDA's
// operators, order, select, limit, skip, include). It answers any space id with the content of
// stubs/data/contentful/ (environments, locales, content types, entries, assets; a kind's
// resources may be split over parts such as entries-stores.json) and needs an
// access token (Authorization: Bearer or access_token), but does not check its value.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import stubs.server.Json.array
import stubs.server.Json.obj
import stubs.server.Json.string
import java.io.File

class ContentfulCda(dir: File) : StubHost {

    private val space = Json.parse(File(dir, "space.json").readText()).asJsonObject
    private val environments = space.array("environments")!!.map { it.asString }
    private val locales = read(dir, "locales.json")
    private val contentTypes = read(dir, "content_types.json")
    private val entries = read(dir, "entries.json")
    private val assets = read(dir, "assets.json")
    private val defaultLocale = locales.firstOrNull { it.get("default")?.asBoolean == true }?.string("code") ?: "en-US"

    /** The assets' files, https://images.contentful.example/<name> (their file.url with https:), from files/. */
    val files = StubHost { request ->
        val file = File(dir, "files/" + request.path.substringAfterLast('/'))
        // Any query string is ignored and the file is served as stored, and every file not ending
        // in .pdf is labelled image/png, whereas the Contentful Images API resizes or converts on
        // parameters such as w, h and fm and reports each file's own type.
        if (request.method != "GET" || !file.isFile) StubResponse(404, "Not found", "text/plain")
        else StubResponse(200, contentType = if (file.name.endsWith(".pdf")) "application/pdf" else "image/png", bytes = file.readBytes())
    }

    private class Query(val status: Int, override val message: String) : Exception(message)

    override fun handle(request: StubRequest): StubResponse {
        if (request.method != "GET" && request.method != "HEAD") {
            return cdaError(405, "MethodNotAllowed", "The CDA only answers GET", mapOf("Allow" to "GET, HEAD"))
        }
        val token = request.bearer ?: request.param("access_token")
        if (token.isNullOrBlank()) {
            return cdaError(401, "AccessTokenInvalid", "The access token you sent could not be found or is invalid.")
        }
        val spaceOnly = SPACE.matchEntire(request.path)
        if (spaceOnly != null) return StubResponse.json(200, spaceResource(spaceOnly.groupValues[1]))
        val match = COLLECTION.matchEntire(request.path)
            ?: return cdaError(404, "NotFound", "The resource could not be found.")
        val (spaceId, _, envId, type, id) = match.destructured
        val environment = envId.ifEmpty { "master" }
        if (environment !in environments) return cdaError(404, "NotFound", "The resource could not be found.")
        return try {
            when (type) {
                "locales" -> list(request, locales.map { locale(it) })
                "content_types" -> if (id.isNotEmpty()) single(contentTypes, id, "ContentType", spaceId, environment)
                    else list(request, filter(request, contentTypes.map { decorate(it, "ContentType", spaceId, environment) }, null))
                "entries" -> if (id.isNotEmpty()) single(entries, id, "Entry", spaceId, environment)
                    else resources(request, entries, "Entry", spaceId, environment)
                else -> if (id.isNotEmpty()) single(assets, id, "Asset", spaceId, environment)
                    else resources(request, assets, "Asset", spaceId, environment)
            }
        } catch (e: Query) {
            cdaError(e.status, "InvalidQuery", e.message)
        }
    }

    private fun spaceResource(spaceId: String) = Json.obj(
        "sys" to Json.obj("type" to "Space", "id" to spaceId),
        "name" to space.string("name"),
        "locales" to Json.array(locales.map { locale(it) })
    )

    private fun locale(data: JsonObject) = data.deepCopy().apply {
        if (!has("sys")) add("sys", Json.obj("id" to string("code"), "type" to "Locale", "version" to 1))
    }

    private fun single(from: List<JsonObject>, id: String, type: String, spaceId: String, env: String): StubResponse {
        val found = from.firstOrNull { it.obj("sys")?.string("id") == id }
            ?: return cdaError(404, "NotFound", "The resource could not be found.")
        return StubResponse.json(200, decorate(found, type, spaceId, env))
    }

    // entries or assets: filter, order, page, select, then the linked resources under includes
    private fun resources(request: StubRequest, from: List<JsonObject>, type: String, spaceId: String, env: String): StubResponse {
        val contentTypeId = request.param("content_type")
        val contentType = contentTypeId?.let { ct ->
            contentTypes.firstOrNull { it.obj("sys")?.string("id") == ct }
                ?: throw Query(400, "Unknown content type: $ct")
        }
        var items = from.map { decorate(it, type, spaceId, env) }
        if (contentTypeId != null) items = items.filter { value(it, "sys.contentType.sys.id")?.asString == contentTypeId }
        items = filter(request, items, contentType, checkFields = type == "Entry")
        items = order(request.param("order"), items)
        val include = request.param("include")?.toIntOrNull()?.takeIf { it in 0..10 }
            ?: if (request.param("include") == null) 1 else throw Query(400, "include must be 0 to 10")
        return list(request, items, select(request.param("select"), contentType)) { page ->
            includes(page, include, spaceId, env)
        }
    }

    private fun list(
        request: StubRequest,
        items: List<JsonObject>,
        select: (JsonObject) -> JsonObject = { it },
        includes: ((List<JsonObject>) -> JsonObject)? = null
    ): StubResponse {
        val limit = request.param("limit")?.let { it.toIntOrNull()?.takeIf { n -> n in 0..1000 } ?: throw Query(400, "limit must be 0 to 1000") } ?: 100
        val skip = request.param("skip")?.let { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: throw Query(400, "skip must be 0 or more") } ?: 0
        val page = items.drop(skip).take(limit)
        val body = Json.obj(
            "sys" to Json.obj("type" to "Array"), "total" to items.size, "skip" to skip, "limit" to limit,
            "items" to Json.array(page.map(select))
        )
        includes?.let { body.add("includes", it(page)) }
        return StubResponse.json(200, body)
    }

    // sys.*, fields.* and metadata.* conditions, each name optionally with an [operator]
    private fun filter(request: StubRequest, items: List<JsonObject>, contentType: JsonObject?, checkFields: Boolean = false): List<JsonObject> {
        var result = items
        request.query.forEach { (param, values) ->
            if (param in RESERVED) return@forEach
            val condition = CONDITION.matchEntire(param) ?: throw Query(400, "Unknown query parameter: $param")
            val (path, op) = condition.destructured
            if (!path.startsWith("sys.") && !path.startsWith("fields.") && !path.startsWith("metadata.")) {
                throw Query(400, "Unknown query parameter: $param")
            }
            if (path.startsWith("fields.") && checkFields) {
                val ct = contentType ?: throw Query(400, "Searching on fields needs a content_type")
                val field = path.removePrefix("fields.").substringBefore('.')
                if (ct.array("fields")!!.none { it.asJsonObject.string("id") == field }) {
                    throw Query(400, "No field with id \"$field\" found in content type ${ct.obj("sys")?.string("id")}")
                }
            }
            val wanted = values.last()
            result = result.filter { matches(value(it, path), op, wanted) }
        }
        return result
    }

    /**
     * A [match] condition here is a case-insensitive substring test on each value, unlike the CDA,
     * where [match] is a full-text search over the field's words.
     */
    private fun matches(actual: JsonElement?, op: String, wanted: String): Boolean {
        val present = actual != null && actual !is JsonNull
        val values: List<String> = when {
            !present -> emptyList()
            actual!!.isJsonArray -> actual.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
            actual.isJsonPrimitive -> listOf(actual.asString)
            else -> listOf(actual.toString())
        }
        val list = wanted.split(',')
        return when (op) {
            "" -> wanted in values
            "ne" -> wanted !in values
            "in" -> values.any { it in list }
            "nin" -> values.none { it in list }
            "all" -> values.containsAll(list)
            "exists" -> present == wanted.toBoolean()
            "match" -> values.any { it.contains(wanted, ignoreCase = true) }
            "lt" -> values.any { compare(it, wanted) < 0 }
            "lte" -> values.any { compare(it, wanted) <= 0 }
            "gt" -> values.any { compare(it, wanted) > 0 }
            "gte" -> values.any { compare(it, wanted) >= 0 }
            else -> throw Query(400, "Unknown operator [$op]")
        }
    }

    private fun compare(a: String, b: String): Int {
        val x = a.toDoubleOrNull()
        val y = b.toDoubleOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    private fun order(order: String?, items: List<JsonObject>): List<JsonObject> {
        if (order.isNullOrBlank()) return items
        val comparator = order.split(',').map { key ->
            val path = key.removePrefix("-")
            val byKey = Comparator<JsonObject> { a, b ->
                compare(value(a, path)?.takeIf { it.isJsonPrimitive }?.asString ?: "", value(b, path)?.takeIf { it.isJsonPrimitive }?.asString ?: "")
            }
            if (key.startsWith("-")) byKey.reversed() else byKey
        }.reduce { a, b -> a.thenComparing(b) }
        return items.sortedWith(comparator)
    }

    // select=fields.a,fields.b keeps sys (always), metadata and only those fields
    private fun select(select: String?, contentType: JsonObject?): (JsonObject) -> JsonObject {
        if (select.isNullOrBlank()) return { it }
        val keys = select.split(',').map { it.trim() }
        if (keys.any { it.startsWith("fields.") } && contentType == null) throw Query(400, "select on fields needs a content_type")
        return { item ->
            JsonObject().apply {
                add("sys", item.get("sys"))
                item.get("metadata")?.let { add("metadata", it) }
                if ("fields" in keys) item.get("fields")?.let { add("fields", it) }
                else {
                    val fields = JsonObject()
                    keys.filter { it.startsWith("fields.") }.map { it.removePrefix("fields.") }.forEach { name ->
                        item.obj("fields")?.get(name)?.let { fields.add(name, it) }
                    }
                    add("fields", fields)
                }
            }
        }
    }

    // Entries and assets linked from the page (and from those, up to [depth] levels)
    private fun includes(page: List<JsonObject>, depth: Int, spaceId: String, env: String): JsonObject {
        val seen = page.mapNotNull { it.obj("sys")?.string("id") }.toMutableSet()
        val linkedEntries = mutableListOf<JsonObject>()
        val linkedAssets = mutableListOf<JsonObject>()
        var level: List<JsonObject> = page
        repeat(depth) {
            val next = mutableListOf<JsonObject>()
            level.flatMap { links(it.get("fields")) }.forEach { (linkType, id) ->
                if (!seen.add(id)) return@forEach
                val (from, into, type) = if (linkType == "Entry") Triple(entries, linkedEntries, "Entry")
                    else Triple(assets, linkedAssets, "Asset")
                from.firstOrNull { it.obj("sys")?.string("id") == id }?.let {
                    val resource = decorate(it, type, spaceId, env)
                    into += resource
                    next += resource
                }
            }
            level = next
        }
        return Json.obj("Entry" to Json.array(linkedEntries), "Asset" to Json.array(linkedAssets))
    }

    private fun links(element: JsonElement?): List<Pair<String, String>> = when {
        element == null -> emptyList()
        element.isJsonArray -> element.asJsonArray.flatMap { links(it) }
        element.isJsonObject -> {
            val sys = element.asJsonObject.obj("sys")
            val linkType = sys?.string("linkType")
            if (sys?.string("type") == "Link" && (linkType == "Entry" || linkType == "Asset")) {
                listOf(linkType to sys.string("id")!!)
            } else {
                element.asJsonObject.entrySet().flatMap { links(it.value) }
            }
        }
        else -> emptyList()
    }

    // The data files hold sys.id, dates, revision and contentType; the rest is the request's
    private fun decorate(resource: JsonObject, type: String, spaceId: String, env: String): JsonObject {
        val copy = resource.deepCopy()
        val sys = copy.obj("sys") ?: JsonObject().also { copy.add("sys", it) }
        sys.addProperty("type", type)
        sys.add("space", link("Space", spaceId))
        sys.add("environment", link("Environment", env))
        if (type == "Entry" || type == "Asset") {
            // The locale parameter is accepted but ignored: sys.locale is always the default
            // locale and fields come back as the data files hold them, whereas the CDA returns the
            // requested locale's values, or every locale's for locale=*.
            sys.addProperty("locale", defaultLocale)
            if (!copy.has("metadata")) copy.add("metadata", Json.obj("tags" to JsonArray()))
        }
        return copy
    }

    private fun link(linkType: String, id: String) =
        Json.obj("sys" to Json.obj("type" to "Link", "linkType" to linkType, "id" to id))

    private fun value(resource: JsonObject, path: String): JsonElement? =
        path.split('.').fold(resource as JsonElement?) { node, name ->
            node?.takeIf { it.isJsonObject }?.asJsonObject?.get(name)
        }

    private fun cdaError(status: Int, id: String, message: String, headers: Map<String, String> = emptyMap()) =
        StubResponse.json(status, Json.obj("sys" to Json.obj("type" to "Error", "id" to id), "message" to message), headers)

    companion object {
        const val ENDPOINT = "https://cdn.contentful.example"
        val HOST = ENDPOINT.substringAfter("://")
        const val FILES_HOST = "images.contentful.example"

        private val SPACE = Regex("/spaces/([^/]+)/?")
        private val COLLECTION = Regex("/spaces/([^/]+)/(environments/([^/]+)/)?(entries|assets|content_types|locales)(?:/([^/]+))?/?")
        private val CONDITION = Regex("([A-Za-z0-9_.\\-]+)(?:\\[([a-z]+)])?")
        // The full-text query parameter is not among these, so query=… is refused with 400 as an
        // unknown parameter, while the CDA searches the text fields with it.
        private val RESERVED = setOf("content_type", "limit", "skip", "order", "include", "locale", "select", "access_token")

        /** The resources of `name` and of its parts named after it (`entries.json`, `entries-stores.json`, …). */
        private fun read(dir: File, name: String): List<JsonObject> =
            (dir.listFiles { file -> file.name == name || file.name.startsWith(name.removeSuffix(".json") + "-") }.orEmpty())
                .sorted().flatMap { file -> Json.parse(file.readText()).asJsonArray.map { it.asJsonObject } }
    }
}
