/*
 * Binds DataDestroyer to an AndroidDataDestroyer that takes no dependencies. Scope and parameters
 * go unused, and each invocation of this function constructs a new instance.
 */
package com.mimera.core.di

import com.mimera.core.util.AndroidDataDestroyer
import com.mimera.core.util.DataDestroyer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataDestroyerDefinition : (Scope, DefinitionParameters) -> DataDestroyer {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DataDestroyer = AndroidDataDestroyer()
}
