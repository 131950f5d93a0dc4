/*
 * Builds the catalog repository from two named CatalogLinkDataSource bindings, one local and one
 * remote, whose qualifier names the module passes in.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.CatalogLinkDataSource
import com.mimera.unimarc.home.data.source.CatalogRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CatalogRepositoryDefinition(
    private val catalogLocal: String,
    private val catalogRemote: String
) : Function2<Scope, DefinitionParameters, CatalogLinkDataSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CatalogLinkDataSource {
        // Order matters: the local-named source is passed first and the remote-named one second,
        // and both are looked up as CatalogLinkDataSource by name.
        return CatalogRepository(
            scope.get(qualifier = named(catalogLocal)),
            scope.get(qualifier = named(catalogRemote))
        )
    }
}
