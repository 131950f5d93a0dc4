package com.mimera.smuunimarcapp

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.mimera.core.util.attributionanalytics.AttributionAnalytics
import org.koin.android.ext.android.get

/**
 * The app's Application. Koin is started on it because definitions cast the Koin android context
 * to Application (AttributionAnalyticsDefinition).
 */
open class UnimarcApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Before anything resolves a PlacesClient (PlacesClientDefinition).
        Places.initialize(this, getString(R.string.places_api_key))
        ModulesManager.start(this)
        get<AttributionAnalytics>().startTracking()
    }
}
