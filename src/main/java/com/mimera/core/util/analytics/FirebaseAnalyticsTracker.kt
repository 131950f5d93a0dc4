/*
 * Fans each event out to three sinks: the attribution service gets the extras as a map, Firebase
 * Analytics gets them as a Bundle, and the push SDK's event queue gets one event with two string
 * attributes. Exceptions and debug text go only to Crashlytics.
 */
package com.mimera.core.util.analytics

import android.content.Context
import android.os.Bundle
import co.acoustic.mobile.push.sdk.api.attribute.Attribute
import co.acoustic.mobile.push.sdk.api.event.Event
import co.acoustic.mobile.push.sdk.api.event.QueueEventsClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mimera.core.data.entity.TokenInfo
import com.mimera.core.util.attributionanalytics.AttributionAnalytics
import java.util.Date

class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appsFlyer: AttributionAnalytics,
    private val eventsClient: QueueEventsClient,
    private val tokenInfo: TokenInfo?,
    private val context: Context
) : AnalyticsTracker {

    override fun logEvent(event: AnalyticsEvent, extras: HashMap<String, String>?) {
        // Only one extra reaches the queued event; with several, which one is taken depends on
        // HashMap iteration order, and no extras gives an empty string.
        val customDataOne = extras?.let { extra ->
            extra.entries.firstOrNull()?.value
        } ?: ""
        val attribute1 = createAttribute(CUSTOM_DATA_1_KEY, customDataOne)
        // A missing token, data or rutHash yields an empty attribute, never a null.
        val attribute2 = createAttribute(CUSTOM_DATA_2_KEY, "${tokenInfo?.data?.rutHash ?: ""}")

        val bundle = Bundle()
        extras?.forEach {
            bundle.putString(it.key, it.value)
        }

        // A null extras map is passed on as null here, while Firebase receives an empty Bundle.
        appsFlyer.trackEvent(event.eventName, extras?.toMap())
        firebaseAnalytics.logEvent(event.eventName, bundle)

        eventsClient.sendEvent(
            context,
            Event(
                EVENT_TYPE,
                event.eventName,
                Date(),
                listOf(attribute1, attribute2),
                "customData1", "customData1"
            ),
            true
        )
    }

    override fun logException(e: Throwable) {
        firebaseCrashlytics.recordException(e)
    }

    override fun logDebug(message: String) {
        firebaseCrashlytics.log(message)
    }

    /**
     * Each attribute is an anonymous subclass typed as string.
     */
    private fun createAttribute(key: String, value: String) = object : Attribute(key, "string", value) {}

    companion object {
        private const val EVENT_TYPE = "custom"
        private const val CUSTOM_DATA_1_KEY = "customData1"
        private const val CUSTOM_DATA_2_KEY = "customData2"
    }
}
