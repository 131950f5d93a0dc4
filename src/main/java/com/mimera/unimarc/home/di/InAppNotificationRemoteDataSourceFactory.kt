/*
 * Creates the remote InAppNotificationDataSource from the scope's Contentful CDAClient and
 * HomePreferences. It returns the interface that GetInAppNotificationsUseCaseFactory resolves, and
 * it ignores the definition parameters.
 */
package com.mimera.unimarc.home.di

import com.contentful.java.cda.CDAClient
import com.mimera.unimarc.home.data.source.InAppNotificationDataSource
import com.mimera.unimarc.home.data.source.remote.InAppNotificationRemoteDataSource
import com.mimera.unimarc.home.util.HomePreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InAppNotificationRemoteDataSourceFactory : (Scope, DefinitionParameters) -> InAppNotificationDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InAppNotificationDataSource {
        return InAppNotificationRemoteDataSource(
            scope.get<CDAClient>(),
            scope.get<HomePreferences>()
        )
    }
}
