// Stands in for: the phone's web engine behind android.webkit.WebView, which Robolectric's own
// shadow does not have (it only records the URL asked for). A page asked for with loadUrl by a
// WebView shown on no screen (the Device loads those on screen) loads
// after the call returns, as on a phone: the engine asks the URL's server (an http:// page over
// TLS, the only way the replacement servers of stubs/server answer), follows its redirects, asking
// the WebViewClient's shouldOverrideUrlLoading about each, and tells the client onPageStarted and
// onPageFinished (or onReceivedError when the server cannot be reached). It runs no scripts.
// Registered for every Robolectric run in src/test/resources/robolectric.properties.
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
        // a page shown on screen is loaded by the Device (with its meta refreshes), this one by the engine
        Handler(Looper.getMainLooper()).post { if (!page.isAttachedToWindow) load(url) }
    }

    private fun load(start: String) {
        var url = start
        webViewClient?.onPageStarted(page, url, null)
        repeat(MAX_REDIRECTS) {
            if (wasDestroyCalled()) return
            val connection = URL(url.replaceFirst(Regex("^http://"), "https://")).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            val status = try {
                connection.responseCode
            } catch (e: IOException) {
                webViewClient?.onReceivedError(page, WebViewClient.ERROR_CONNECT, e.toString(), url)
                return
            }
            val location = connection.getHeaderField("Location")
            connection.disconnect()
            if (status !in 300..399 || location == null) {
                webViewClient?.onPageFinished(page, url)
                return
            }
            url = URL(URL(url), location).toString()
            if (webViewClient?.shouldOverrideUrlLoading(page, redirect(url)) == true) return
        }
    }

    private fun redirect(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private companion object {
        const val MAX_REDIRECTS = 10
    }
}
