package core

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Follows the Satari portal's redirects; the retailer's success or error page sets the Notros
 * connection and ends the web view.
 */
class SatariWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("http://retailer.example") && url.lowercase().contains("success")) {
            NotrosManager.getInstance()?.notrosConnection?.setConnection(true)
            view.destroy()
            return true
        }
        if (url.startsWith("http://retailer.example") && url.lowercase().contains("error")) {
            NotrosManager.getInstance()?.notrosConnection?.setConnection(false)
            view.destroy()
            return true
        }
        view.loadUrl(url)
        return true
    }
}
