/*
 * Supplies Koin with the AppsFlyer SDK's own shared instance. Scope and parameters are ignored, so
 * every call returns that same instance.
 */
package com.mimera.core.di

import com.appsflyer.AppsFlyerLib
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppsFlyerLibDefinition : (Scope, DefinitionParameters) -> AppsFlyerLib {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AppsFlyerLib {
        return AppsFlyerLib.getInstance()
    }
}
