/*
 * Contract for attribution trackers that start tracking and record named events with optional
 * string data.
 */
package com.mimera.core.util.attributionanalytics

interface AttributionAnalytics {
    fun startTracking()
    fun trackEvent(tag: String, data: Map<String, String>?)
}
