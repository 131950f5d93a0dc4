/*
 * Feeds URLs straight to AddPaymentClient's WebView callbacks, with a request built in place, and
 * records what its two callbacks receive. The first callback gets an inscription result as a
 * Boolean. The second is counted on each finished load that ends the loader.
 */
package com.mimera.unimarc.home.paymentmethods.addpaymentmethod.util

import android.net.Uri
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inscription's result is the status of the app-scheme redirect; the loader ends on Webpay's form. */
@RunWith(RobolectricTestRunner::class)
class AddPaymentClientTest {

    private val results = mutableListOf<Boolean>()
    private var loaded = 0
    /**
     * results keeps the first callback's values in order, and loaded counts calls of the second.
     */
    private val client = AddPaymentClient({ results += it }, { loaded++ })

    /**
     * Only the URL varies. The request claims a main-frame GET redirect without a gesture, and the
     * WebView passed is null.
     */
    private fun open(url: String) = client.shouldOverrideUrlLoading(null, object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    })

    @Test
    fun onlyTheAppRedirectReportsAndOnlySuccessSucceeds() {
        // The backend's https URL carries status=success yet reports nothing. Of the three
        // clubAhorro URLs only lowercase success gives true, so upper-case SUCCESS counts as
        // failure: true, false, false.
        open("https://api-backend.example/api/oneclick/inscriptions/return?status=success")
        open("clubAhorro://response?status=success")
        open("clubAhorro://response?status=error")
        open("clubAhorro://response?status=SUCCESS")
        assertEquals(listOf(true, false, false), results)
    }

    @Test
    fun theLoaderEndsOnWebpaysForm() {
        // The backend's page and a null URL must leave the counter alone. Only the webpayserver
        // page counts, so the total is 1.
        client.onPageFinished(null, "https://api-backend.example/api/oneclick/inscriptions")
        client.onPageFinished(null, null)
        client.onPageFinished(null, "https://webpay3gint.transbank.cl/webpayserver/dist/?TBK_TOKEN=t")
        assertEquals(1, loaded)
    }
}
