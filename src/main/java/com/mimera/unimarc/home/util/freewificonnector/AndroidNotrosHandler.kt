/*
 * Starts a passive Notros session through NotrosManager and reports the outcome to a Boolean
 * callback on the UI scheduler. start subscribes to the Observable built by init, on the io
 * scheduler, and observes it on ui. init builds that Observable from a publisher whose subscriber
 * is handed both to the WebView client and to the manager's error callback, so values and errors
 * reach start's subscription from there. The fixed NotrosSatariParams, which include the profile's
 * safeRut, are built once when the handler is constructed.
 */
package com.mimera.unimarc.home.util.freewificonnector

import android.content.Context
import android.location.Location
import classes.NotrosAuthParams
import classes.NotrosSatariParams
import com.mimera.core.data.entity.NotificationCredentials
import com.mimera.core.extensions.log
import com.mimera.core.presentation.BaseSchedulerProvider
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.home.util.WebViewNotrosClient
import com.mimera.unimarc.home.util.NotrosHandler
import core.NotrosManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.reactivestreams.Subscriber

class AndroidNotrosHandler(private val notrosManager: NotrosManager,
                           private val context: Context,
                           private val notificationCredentials: NotificationCredentials,
                           userInfo: Profile,
                           private val schedulerProvider: BaseSchedulerProvider
) : NotrosHandler{

    /**
     * Built once per handler. A null safeRut becomes an empty string, so this field is never null.
     */
    private val params = NotrosSatariParams(
        "contact@mail.example",
        "00000000",
        "11.111.111-1",
        userInfo.safeRut ?: ""
    )

    override fun start(callback: (Boolean) -> Unit) {
        log("starting notros")
        // Any error, including the one pushed by initPassive's error callback, is printed and
        // mapped to callback(false). Each emitted Boolean is passed straight to callback. The
        // subscription is not stored, so nothing here disposes it.
        init(notrosManager)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    log("error")
                    callback(false)
                },
                onComplete = { },
                onNext = {
                    log("next $it")
                    callback(it)
                })
    }

    private fun init(manager: NotrosManager): Observable<Boolean> = Observable.fromPublisher {
        it.run {
            val authParams =
                NotrosAuthParams("YOUR_NOTROS_USER", "YOUR_NOTROS_PASSWORD")
            // The location given to initPassive has a fixed provider name and fixed coordinates,
            // whatever the device's real position is.
            val location = Location("unimarc_viña_1_norte")
            location.apply {
                latitude = -33.0226826
                longitude = -71.5517403
            }

            manager.initPassive(
                context,
                authParams,
                params,
                location,
                { webView ->
                    manager.log("webview $webView ${webView.originalUrl}")
                    // The publisher's subscriber is given to WebViewNotrosClient. Nothing else in
                    // init emits a value, so any Boolean that reaches start comes through that
                    // client.
                    webView.webViewClient = WebViewNotrosClient(it)
                },
                { error ->
                    it.onError(Exception(error.message))
                    manager.log("error ${error.message}")
                })
        }
    }
}
