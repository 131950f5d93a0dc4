/*
 * Logs named events with optional string extras, exceptions and debug text.
 */
package com.mimera.core.util.analytics

interface AnalyticsTracker {
    fun logEvent(event: AnalyticsEvent, extras: HashMap<String, String>? = null)
    fun logException(e: Throwable)
    fun logDebug(message: String)
}
