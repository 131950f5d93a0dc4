/*
 * Combines the local and remote terms-of-service sources into TermsOfServiceRepository, which is
 * itself returned as a TermsOfServiceDataSource.
 */
package com.mimera.core.di

import com.mimera.core.data.source.TermsOfServiceDataSource
import com.mimera.core.data.source.TermsOfServiceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * This is a class rather than an object because the two qualifier names are supplied when the
 * definition is constructed.
 */
internal class TermsOfServiceRepositoryDefinition(
    private val localTos: String,
    private val remoteTos: String
) : (Scope, DefinitionParameters) -> TermsOfServiceDataSource {

    /**
     * The localTos-named source is passed first and the remoteTos-named one second; if either name
     * has no registration, resolution throws.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): TermsOfServiceDataSource =
        TermsOfServiceRepository(
            scope.get<TermsOfServiceDataSource>(named(localTos)),
            scope.get<TermsOfServiceDataSource>(named(remoteTos))
        )
}
