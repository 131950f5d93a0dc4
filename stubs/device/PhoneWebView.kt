// Stands in for: the phone's web engine behind android.webkit.WebView, which Robolectric's own
// shadow does not have (it only records what it is asked to load). A page asked for with loadUrl,
// or markup handed over with loadData, loads after the call returns, as on a phone: the engine asks
// the URL's server (an http:// page over TLS, the only way the replacement servers of stubs/server
// answer), follows its HTTP redirects and `<meta http-equiv="refresh">`, asking the
// WebViewClient's shouldOverrideUrlLoading about each address it goes on to, and tells the client
// onPageStarted and onPageFinished (or onReceivedError when the server cannot be reached). It runs
// no scripts. Registered for every Robolectric run in src/test/resources/robolectric.properties.
package stubs.device

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class PhoneWebView : ShadowWebView() {

    @field:RealObject
    private lateinit var page: WebView

    /** loadUrl(url) comes here too, without headers. */
    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        Handler(Looper.getMainLooper()).post { load(url) }
    }

    @Implementation
    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        super.loadData(data, mimeType, encoding)
        Handler(Looper.getMainLooper()).post { refresh(data)?.let { go(it, redirect = false) } }
    }

    /** Goes on to [url] from the page shown, unless the app's client takes it over. */
    private fun go(url: String, redirect: Boolean) {
        if (webViewClient?.shouldOverrideUrlLoading(page, request(url, redirect)) == true) return
        if (url.startsWith("https://") || url.startsWith("http://")) load(url)
        else println("web page: cannot open $url")
    }

    private fun load(url: String) {
        if (wasDestroyCalled()) return
        webViewClient?.onPageStarted(page, url, null)
        val connection = URL(url.replaceFirst(Regex("^http://"), "https://")).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val body = try {
            val status = connection.responseCode
            val location = connection.getHeaderField("Location")
            if (status in 300..399 && location != null) return go(java.net.URI(url).resolve(location).toString(), redirect = true)
            (connection.errorStream ?: connection.inputStream).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: IOException) {
            webViewClient?.onReceivedError(page, WebViewClient.ERROR_CONNECT, e.toString(), url)
            return
        } finally {
            connection.disconnect()
        }
        webViewClient?.onPageFinished(page, url)
        refresh(body)?.let { go(it, redirect = false) }
    }

    /** The address a page's `<meta http-equiv="refresh">` sends the browser to. */
    private fun refresh(html: String): String? =
        Regex("<meta[^>]*http-equiv=\"refresh\"[^>]*content=\"\\d+;\\s*url=([^\"]+)\"", RegexOption.IGNORE_CASE)
            .find(html)?.groupValues?.get(1)?.replace("&amp;", "&")

    private fun request(url: String, redirect: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
