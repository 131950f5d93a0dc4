// Stands in for: the captive portal of the stores' free Wi-Fi and the internet behind it. On that
// network the portal answers the plain-http page the app's Wi-Fi login loads
// (http://neverssl.com/?data=<base64 of the shopper's {email, phone, rut, token, platform}>): with
// every field filled it lets the phone through and redirects to its success page
// (https://shop.captive-portal.example/success_connection), else to the retailer's error page.
// Until the phone is let through, the internet (the app's check, https://google.com) answers 511
// (network authentication required); after, 204. One phone per run, known by its loopback address.
// The replacement servers answer over TLS only; the phone's WebView stand-in asks them so.
package stubs.server

import com.google.gson.JsonObject
import stubs.server.Json.string
import java.util.Base64

class CaptivePortal : StubHost {

    /** The shopper data of the login that let the phone through (null until then). */
    @Volatile
    var loggedIn: JsonObject? = null
        private set

    override fun handle(request: StubRequest): StubResponse = when (request.host) {
        PAGE_HOST -> if (request.param("data") != null) login(request.param("data")!!) else page("Wi-Fi gratis Club Ahorro")
        SUCCESS_HOST -> page("Conectado a Wi-Fi gratis Club Ahorro")
        else -> if (loggedIn != null) StubResponse(204) else StubResponse(511, page("Wi-Fi gratis Club Ahorro").body, HTML)
    }

    private fun login(data: String): StubResponse {
        val shopper = try {
            Json.parse(String(Base64.getDecoder().decode(data))).asJsonObject
        } catch (e: Exception) {
            null
        }
        if (shopper == null || FIELDS.any { shopper.string(it).isNullOrBlank() }) return redirect(ERROR_URL)
        loggedIn = shopper
        return redirect(SUCCESS_URL)
    }

    private fun redirect(url: String) = StubResponse(302, headers = mapOf("Location" to url), contentType = HTML)

    private fun page(title: String) = StubResponse(200, "<html><body><h1>$title</h1></body></html>", HTML)

    companion object {
        private const val HTML = "text/html; charset=utf-8"
        private val FIELDS = listOf("email", "phone", "rut", "token", "platform")
        private const val SUCCESS_URL = "https://shop.captive-portal.example/success_connection"
        private const val ERROR_URL = "http://retailer.example/wifi/error"
        private const val PAGE_HOST = "neverssl.com"
        private const val SUCCESS_HOST = "shop.captive-portal.example"

        /** The hosts it answers for (build/prepare.sh maps the quoted https:// names of stubs/server to this machine). */
        val HOSTS = listOf("https://neverssl.com", "https://shop.captive-portal.example", "https://google.com").map { it.removePrefix("https://") }
    }
}
