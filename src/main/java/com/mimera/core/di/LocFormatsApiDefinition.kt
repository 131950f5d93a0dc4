/*
 * Supplies LocFormatsApi as a new LocFormatsService on each invocation, and uses neither the scope
 * nor the definition parameters.
 */
package com.mimera.core.di

import com.mimera.core.network.LocFormatsApi
import com.mimera.core.network.LocFormatsService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocFormatsApiDefinition : Function2<Scope, DefinitionParameters, LocFormatsApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocFormatsApi {
        return LocFormatsService()
    }
}
