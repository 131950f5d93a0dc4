/*
 * Watches page loads in a WebView and reports to a Reactive Streams subscriber whether a page
 * whose URL contains either keyword finished loading before a timer ran out. Construction starts
 * the timer. Whichever comes first, a matching page or the timer's end, sends one value and
 * completes the subscriber. It then nulls both the subscriber and timer fields, so later events
 * emit nothing.
 */
package com.mimera.unimarc.home.home.util

import android.webkit.WebView
import android.webkit.WebViewClient
import com.mimera.core.extensions.log
import com.mimera.core.util.CountDownTimer
import org.reactivestreams.Subscriber

class WebViewNotrosClient(publisher: Subscriber<in Boolean>): WebViewClient() {

    private var publisher: Subscriber<in Boolean>? = publisher
    private var timer: CountDownTimer? = null

    companion object {
        private const val UNIMARC_KEYWORD = "shop.captive-portal.example/success_connection"
        private const val ONLINE_KEYWORD = "neverssl.com/online"
        private const val WAIT_DURATION = 15_000L
    }

    init {
        // Reports failure when no success page has loaded within the wait duration
        timer = CountDownTimer(WAIT_DURATION, WAIT_DURATION) {
            this@WebViewNotrosClient.publisher?.onNext(false)
            this@WebViewNotrosClient.publisher?.onComplete()
            this@WebViewNotrosClient.publisher = null
            timer?.stop()
            timer = null
        }.also {
            it.start()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        log("page finished $url")
        url?.let {
            // The keywords are matched anywhere in the URL, so a scheme, a prefix or a query
            // string around them still counts as success.
            if(it.contains(ONLINE_KEYWORD) || it.contains(UNIMARC_KEYWORD)) {
                try {
                    publisher?.onNext(true)
                    publisher?.onComplete()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
                // This is cleared even if the subscriber threw, so no second value or completion
                // reaches it.
                publisher = null
                timer?.stop()
                timer = null
            }
        }
    }
}
