/*
 * Koin definition that binds the DateFormatter interface to AndroidDateFormatter. Each call builds
 * a new instance that needs no other dependencies or parameters.
 */
package com.mimera.core.di

import com.mimera.core.util.AndroidDateFormatter
import com.mimera.core.util.DateFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DateFormatterDefinition : (Scope, DefinitionParameters) -> DateFormatter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DateFormatter {
        return AndroidDateFormatter()
    }
}
