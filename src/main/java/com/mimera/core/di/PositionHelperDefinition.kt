/*
 * Koin definition that binds PositionHelper to GoogleMapsPositionHelper. A fresh instance is built
 * on every call, and nothing is resolved from the scope.
 */
package com.mimera.core.di

import com.mimera.core.util.GoogleMapsPositionHelper
import com.mimera.core.util.PositionHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PositionHelperDefinition: (Scope, DefinitionParameters) -> PositionHelper {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PositionHelper {
        return GoogleMapsPositionHelper()
    }
}
