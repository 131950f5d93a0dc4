/*
 * Builds the remote catalog link data source behind the CatalogLinkDataSource interface, resolving
 * its single dependency from the Koin scope by type; any runtime parameters are ignored.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CatalogLinkDataSource
import com.mimera.unimarc.home.data.source.remote.CatalogLinkRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CatalogLinkRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, CatalogLinkDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CatalogLinkDataSource {
        return CatalogLinkRemoteDataSource(
            scope.get()
        )
    }
}
