/*
 * Builds the catalog use case, resolving its one dependency from the scope by type and ignoring
 * any parameters passed.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.domain.GetCatalogUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCatalogUseCaseDefinition : Function2<Scope, DefinitionParameters, GetCatalogUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCatalogUseCase {
        return GetCatalogUseCase(
            scope.get()
        )
    }
}
