/*
 * Builds the local HomeItemsDataSource for Koin from two preference stores in the scope, the
 * module's HomePreferences and core UserPreferences, returning it only as the HomeItemsDataSource
 * interface; definition parameters go unused.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.UserPreferences
import com.mimera.unimarc.home.data.source.HomeItemsDataSource
import com.mimera.unimarc.home.data.source.local.HomeItemsLocalDataSource
import com.mimera.unimarc.home.util.HomePreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeItemsLocalDataSourceFactory : (Scope, DefinitionParameters) -> HomeItemsDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeItemsDataSource =
        HomeItemsLocalDataSource(
            scope.get<HomePreferences>(),
            scope.get<UserPreferences>()
        )
}
