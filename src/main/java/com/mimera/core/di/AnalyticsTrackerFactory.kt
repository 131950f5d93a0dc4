/*
 * Builds the AnalyticsTracker for Koin as a FirebaseAnalyticsTracker and ignores the definition
 * parameters.
 */
package com.mimera.core.di

import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.core.util.analytics.FirebaseAnalyticsTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticsTrackerFactory : Function2<Scope, DefinitionParameters, AnalyticsTracker> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AnalyticsTracker {
        // Each scope.get() resolves the type of its constructor position, so a changed parameter
        // type needs a matching definition or resolution fails at runtime.
        return FirebaseAnalyticsTracker(
				scope.get(),
				scope.get(),
				scope.get(),
				scope.get(),
                scope.get(),
				scope.get()
        )
    }
}
