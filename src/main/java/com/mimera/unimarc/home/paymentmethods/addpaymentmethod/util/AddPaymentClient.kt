/*
 * Watches the web view's navigation for the payment result and for page loads. A request to the
 * app-scheme response URL that carries a status parameter is reported to listener as true only
 * when status equals success. A finished load of either payment form address triggers
 * onLoadedListener.
 */
package com.mimera.unimarc.home.paymentmethods.addpaymentmethod.util

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mimera.core.extensions.log

class AddPaymentClient(
    private val listener: (Boolean) -> Unit,
    private val onLoadedListener: () -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let {
            // The payment page redirects to the app scheme carrying the result status
            if (it.toString().contains("clubAhorro://response?$PARAM_STATUS", true)) {
                val status = it.getQueryParameter(PARAM_STATUS)
                listener(status == SUCCESS_VALUE)
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        log("url finisded $url")
        // A null url never matches, so the loaded listener is not called for it.
        if (LAST_URL.any { url?.contains(it) == true }) {
            onLoadedListener()
        }
        super.onPageFinished(view, url)
    }

    companion object {
        // Payment form pages; once one of them has loaded, loading is over
        private val LAST_URL = listOf(
            "https://webpay3gint.transbank.cl/webpayserver/dist/",
            "https://webpay3g.transbank.cl/webpayserver/dist/#/"
        )
        private const val PARAM_STATUS = "status"
        private const val SUCCESS_VALUE = "success"
    }
}
