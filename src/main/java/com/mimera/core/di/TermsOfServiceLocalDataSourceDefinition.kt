/*
 * Provides the local terms-of-service source, backed by the UserPreferences taken from the scope.
 */
package com.mimera.core.di

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.source.TermsOfServiceDataSource
import com.mimera.core.data.source.local.TermsOfServiceLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsOfServiceLocalDataSourceDefinition : (Scope, DefinitionParameters) -> TermsOfServiceDataSource {
    /**
     * This binds the same TermsOfServiceDataSource type as the remote and repository definitions;
     * TermsOfServiceRepositoryDefinition picks it out by the qualifier named by its localTos
     * string.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): TermsOfServiceDataSource = TermsOfServiceLocalDataSource(
        scope.get<UserPreferences>()
    )
}
