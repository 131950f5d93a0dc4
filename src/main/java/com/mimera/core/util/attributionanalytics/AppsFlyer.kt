/*
 * Wraps the AppsFlyer SDK behind AttributionAnalytics and also acts as the SDK's conversion
 * listener. startTracking hands this object to init before calling start, so the SDK can call back
 * into the listener methods. Those callbacks only log the attribution data, conversion data or
 * errors they receive.
 */
package com.mimera.core.util.attributionanalytics

import android.app.Application
import android.content.Context

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.mimera.core.extensions.log

class AppsFlyer(
    private val applicationContext: Context,
    private val app: Application,
    private val appsFlyerLib: AppsFlyerLib
) : AttributionAnalytics, AppsFlyerConversionListener {

    /**
     * init registers this instance as the conversion listener, and start then begins tracking for
     * the application.
     */
    override fun startTracking() {
        appsFlyerLib.init(APPSFLYER_DEV_KEY, this, applicationContext)
        appsFlyerLib.start(app)
    }

    override fun trackEvent(tag: String, data: Map<String, String>?) {
        appsFlyerLib.logEvent(applicationContext, tag, data)
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        // A null map is skipped. Each entry is logged as key = value, and the list that map builds
        // is discarded.
        data?.map {
            log("onAppOpen_attribute: ${it.key} = ${it.value}")
        }
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        data?.map {
            log("conversion_attribute:  ${it.key} = ${it.value}")
        }
    }

    override fun onConversionDataFail(error: String?) {
        log("error onAttributionFailure :  $error")
    }

    override fun onAttributionFailure(error: String?) {
        log("error onAttributionFailure :  $error")
    }

    companion object {
        private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    }
}
