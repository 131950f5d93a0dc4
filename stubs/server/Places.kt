// Stands in for: the Google Places API as the app's Places SDK stand-in (StubPlacesClient) asks it,
// at https://places.example: GET /autocomplete?input=&country= (at most 5 addresses whose words
// match every word of the input, accent- and case-insensitive, in that country) and
// GET /details?placeId= (the address and its position, 404 for an unknown id). A request without
// an X-Places-Key header gets 403. Addresses in stubs/data/places.json.
package stubs.server

import com.google.gson.JsonObject
import stubs.server.Json.array
import stubs.server.Json.double
import stubs.server.Json.string
import java.text.Normalizer

class Places(data: JsonObject) : StubHost {

    private class Address(
        val placeId: String,
        val street: String,
        val comuna: String,
        val region: String,
        val country: String,
        val lat: Double,
        val lng: Double
    ) {
        val words: List<String> = words("$street $comuna $region")
    }

    private val addresses = data.array("addresses")!!.map { it.asJsonObject }.map {
        Address(it.string("placeId")!!, it.string("street")!!, it.string("comuna")!!,
            it.string("region")!!, it.string("country")!!, it.double("lat")!!, it.double("lng")!!)
    }

    override fun handle(request: StubRequest): StubResponse {
        if (request.header("X-Places-Key").isNullOrBlank()) return error(403, "Missing X-Places-Key")
        if (request.method != "GET") return error(405, "${request.method} not allowed")
        return when (request.path.trimEnd('/')) {
            "/autocomplete" -> autocomplete(request)
            "/details" -> details(request)
            else -> error(404, "No such endpoint: ${request.path}")
        }
    }

    private fun autocomplete(request: StubRequest): StubResponse {
        val input = words(request.param("input") ?: "")
        val country = request.param("country")
        val matches = addresses.filter { address ->
            (country == null || address.country.equals(country, ignoreCase = true)) &&
                input.isNotEmpty() && input.all { word -> address.words.any { it.startsWith(word) } }
        }.take(MAX_PREDICTIONS)
        return StubResponse.json(200, Json.obj("predictions" to Json.array(matches.map {
            Json.obj("placeId" to it.placeId, "primaryText" to it.street,
                "secondaryText" to "${it.comuna}, ${it.region}, Chile")
        })))
    }

    private fun details(request: StubRequest): StubResponse {
        val id = request.param("placeId") ?: return error(400, "placeId is required")
        val address = addresses.firstOrNull { it.placeId == id } ?: return error(404, "Unknown placeId: $id")
        return StubResponse.json(200, Json.obj("place" to Json.obj(
            "name" to "${address.street}, ${address.comuna}", "lat" to address.lat, "lng" to address.lng
        )))
    }

    /** The address of a place as its prediction reads in full ("street, comuna, region, Chile"), null for an unknown id. */
    fun formatted(placeId: String): String? =
        addresses.firstOrNull { it.placeId == placeId }?.let { "${it.street}, ${it.comuna}, ${it.region}, Chile" }

    private fun error(status: Int, message: String) =
        StubResponse.json(status, Json.obj("status" to status, "error" to message))

    companion object {
        const val ENDPOINT = "https://places.example"
        val HOST = ENDPOINT.substringAfter("://")
        private const val MAX_PREDICTIONS = 5

        /** Lower-case words without accents (ñ becomes n), split on anything not a letter or digit. */
        private fun words(text: String): List<String> =
            Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
                .replace(Regex("\\p{M}+"), "")
                .split(Regex("[^a-z0-9]+"))
                .filter { it.isNotEmpty() }
    }
}
