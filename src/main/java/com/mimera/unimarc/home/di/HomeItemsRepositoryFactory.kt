/*
 * Builds a HomeItemsRepository for Koin from remote and local HomeItemsDataSource bindings chosen
 * by qualifier names given at construction.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.HomeItemsDataSource
import com.mimera.unimarc.home.data.source.HomeItemsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class HomeItemsRepositoryFactory(
    private val homeItemsRemote: String,
    private val homeItemsLocal: String
) : (Scope, DefinitionParameters) -> HomeItemsDataSource {
    /**
     * Names must match the qualifiers the sources were registered under; the remote one is passed
     * first.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeItemsDataSource =
        HomeItemsRepository(
            scope.get<HomeItemsDataSource>(named(homeItemsRemote)),
            scope.get<HomeItemsDataSource>(named(homeItemsLocal))
        )
}
