/*
 * Builds the local catalog link data source behind the CatalogLinkDataSource interface; its single
 * dependency is whatever the scope holds for that constructor parameter's type.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CatalogLinkDataSource
import com.mimera.unimarc.home.data.source.local.CatalogLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CatalogLinkLocalDataSourceDefinition : Function2<Scope, DefinitionParameters, CatalogLinkDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CatalogLinkDataSource {
        return CatalogLocalDataSource(
            scope.get()
        )
    }
}
