// Stands in for: webpay3gint.transbank.cl, Transbank's Webpay (integration), whose inscription form
// the app's WebView shows while a card is inscribed for one-click payment (AddPaymentClient waits
// for a page under /webpayserver/dist/ before hiding its loader). GET /webpayserver/dist/?TBK_TOKEN=
// &return= is the form on which the cardholder confirms the card; it sends the browser back to the
// merchant's return URL with the token, and the merchant (stubs/server/ApiBackend.kt) learns there
// which card was inscribed. Without both parameters it answers 400.
package stubs.server

import stubs.server.AuthService.Companion.error
import java.net.URLEncoder

class Webpay : StubHost {

    override fun handle(request: StubRequest): StubResponse {
        if (request.method != "GET" || request.path != PATH) return error(404, "No such page: ${request.path}", "path")
        val token = request.param("TBK_TOKEN")
        val back = request.param("return")
        if (token.isNullOrEmpty() || back.isNullOrEmpty()) return error(400, "TBK_TOKEN and return are required", "query")
        return ApiBackend.page("Webpay: inscripción de tarjeta", "$back?TBK_TOKEN=${URLEncoder.encode(token, Charsets.UTF_8)}")
    }

    companion object {
        const val HOST = "webpay3gint.transbank.cl"
        private const val PATH = "/webpayserver/dist/"
        const val FORM = "https://$HOST$PATH"
    }
}
