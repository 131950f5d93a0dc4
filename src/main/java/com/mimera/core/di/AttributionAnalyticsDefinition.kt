/*
 * Builds the AppsFlyer-backed attribution analytics object from three scope lookups: a Context,
 * the Android context cast to Application, and the AppsFlyerLib bound by AppsFlyerLibDefinition.
 */
package com.mimera.core.di

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.mimera.core.util.attributionanalytics.AppsFlyer
import com.mimera.core.util.attributionanalytics.AttributionAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AttributionAnalyticsDefinition : (Scope, DefinitionParameters) -> AttributionAnalytics {
    /**
     * The cast requires Koin to have been started with an Application as its Android context; any
     * other Context throws ClassCastException here.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AttributionAnalytics = AppsFlyer(
        scope.get<Context>(),
        scope.androidContext() as Application,
        scope.get<AppsFlyerLib>()
    )
}
