/*
 * Builds the remote home items data source behind the HomeItemsDataSource interface, resolving
 * both of its dependencies from the scope by their constructor parameter types.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.HomeItemsDataSource
import com.mimera.unimarc.home.data.source.remote.HomeItemsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeItemsRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, HomeItemsDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeItemsDataSource {
        return HomeItemsRemoteDataSource(
            scope.get(),
            scope.get()
        )
    }
}
