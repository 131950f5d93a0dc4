// Stands in for: the servers the app names under `.example` (see the hosts map below) and the
// Contentful CDA host. One in-process HTTPS server on this machine's port 443 answers for all of
// them and hands each request to the replacement of the host in its Host header. The JVM finds it
// through the setting `stubs.jvmArgs` of pom.xml (a hosts file mapping the names to this machine
// and a trust store holding its certificate, both made by build/prepare.sh in target/stub-tls/);
// the server uses the key pair stored next to that trust store. See README, "Replacement servers".
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.Security
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StubServer {

    private const val PORT = 443
    private const val STORE_PASSWORD = "changeit"
    private const val KEY_STORE = "server.p12"

    /** Where a running server (of whichever class loader) leaves the way to stop it. */
    private const val RUNNING = "stubs.server.running"

    private var server: HttpsServer? = null
    private var executor: ExecutorService? = null
    private var stopper: AutoCloseable? = null
    private var hosts: Map<String, StubHost> = emptyMap()

    /** The running replacements and their state (null while stopped). */
    @Volatile
    var cognito: CognitoUserPool? = null
        private set

    @Volatile
    var authService: AuthService? = null
        private set

    @Volatile
    var contentful: ContentfulCda? = null
        private set

    /**
     * Starts the server with fresh state read from stubs/data (of the working directory); does
     * nothing when it already runs. A server started by another class loader (another Robolectric
     * sandbox) is stopped first, so the state seen here is the one that answers.
     */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        (System.getProperties()[RUNNING] as? AutoCloseable)?.close()

        val data = File(System.getProperty("user.dir"), "stubs/data")
        val tokens = Tokens()
        val accounts = Accounts(Json.parse(File(data, "accounts.json").readText()).asJsonObject)
        val pool = CognitoUserPool(accounts, tokens, Json.parse(File(data, "cognito.json").readText()).asJsonObject)
        val auth = AuthService(
            accounts, pool, tokens,
            Json.parse(File(data, "auth-service.json").readText()).asJsonObject,
            Json.parse(File(data, "formats.json").readText()).asJsonObject
        )
        val cda = ContentfulCda(File(data, "contentful"))
        val places = Places(Json.parse(File(data, "places.json").readText()).asJsonObject)
        val gateway = SsoGateway(accounts, pool, places)
        val cards = CardsService(auth, data, Json.parse(File(data, "cards.json").readText()).asJsonObject)
        val couponService = CouponService(auth, Json.parse(File(data, "coupons.json").readText()).asJsonObject, cards)
        val apiBackend = ApiBackend(auth, Json.parse(File(data, "payments.json").readText()).asJsonObject)
        val notros = Notros(Json.parse(File(data, "notros.json").readText()).asJsonObject, tokens)
        val portal = CaptivePortal()
        hosts = mapOf(
            // The card's SMS authorisation under /user/me/unicard/ is the card service's
            "auth-service.example" to StubHost { if (it.path.startsWith(CardsService.AUTHORIZE)) cards.handle(it) else auth.handle(it) },
            CardsService.HOST to cards,
            LoyaltyApi.HOST to LoyaltyApi(auth, Json.parse(File(data, "visits.json").readText()).asJsonObject),
            CouponService.HOST to couponService,
            ApiBackend.HOST to apiBackend,
            Webpay.HOST to Webpay(),
            ContentfulCda.HOST to cda,
            Places.HOST to places,
            ContentfulCda.FILES_HOST to cda.files,
            Notros.HOST to notros
        ) + SsoGateway.HOSTS.associateWith { gateway } + CaptivePortal.HOSTS.associateWith { portal }

        val https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 50)
        https.httpsConfigurator = HttpsConfigurator(sslContext())
        https.createContext("/") { exchange -> dispatch(exchange) }
        val workers = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "stub-server").apply { isDaemon = true }
        }
        https.executor = workers
        https.start()

        server = https
        executor = workers
        cognito = pool
        authService = auth
        contentful = cda
        stopper = AutoCloseable { stop() }.also { System.getProperties()[RUNNING] = it }
    }

    /** Stops the server and drops its state; does nothing when it is not running. */
    @JvmStatic
    @Synchronized
    fun stop() {
        val https = server ?: return
        https.stop(0)
        executor?.shutdownNow()
        System.getProperties().remove(RUNNING, stopper)
        server = null
        executor = null
        stopper = null
        hosts = emptyMap()
        cognito = null
        authService = null
        contentful = null
    }

    private fun sslContext(): SSLContext {
        val trustStore = System.getProperty("javax.net.ssl.trustStore")
            ?: error("javax.net.ssl.trustStore is not set: run with the stubs.jvmArgs setting of pom.xml")
        val keyStore = KeyStore.getInstance("PKCS12")
        File(trustStore).resolveSibling(KEY_STORE).inputStream().use { keyStore.load(it, STORE_PASSWORD.toCharArray()) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, STORE_PASSWORD.toCharArray()) }.keyManagers
        // Under Robolectric, Conscrypt is the first security provider, and the JDK's own TLS
        // (SunJSSE) then fails to set itself up (it asks that provider for EC curves it lacks)
        return SSLContext.getInstance("TLS", if (Security.getProvider("Conscrypt") != null) "Conscrypt" else "SunJSSE")
            .apply { init(keyManagers, null, null) }
    }

    private fun dispatch(exchange: HttpExchange) {
        try {
            val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':').lowercase()
            val uri = exchange.requestURI
            val request = StubRequest(
                method = exchange.requestMethod.uppercase(),
                host = host,
                path = uri.path ?: "/",
                rawPath = uri.rawPath ?: "/",
                query = StubRequest.parseQuery(uri.rawQuery),
                headers = exchange.requestHeaders,
                bytes = exchange.requestBody.readBytes()
            )
            val handler = hosts[host]
            val response = handler?.handle(request) ?: StubResponse.json(
                404, Json.obj("error" to "No replacement server for host '$host'")
            )
            send(exchange, response, request.method == "HEAD")
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, StubResponse.json(500, Json.obj("error" to e.toString())), false)
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, response: StubResponse, head: Boolean) {
        val bytes = response.bytes
        exchange.responseHeaders.set("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
        if (head || bytes.isEmpty()) {
            exchange.sendResponseHeaders(response.status, -1)
        } else {
            exchange.sendResponseHeaders(response.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
