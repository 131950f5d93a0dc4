/*
 * Builds a GetInAppNotificationsUseCase around the InAppNotificationDataSource resolved from the
 * Koin scope. It takes no definition parameters.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.data.source.InAppNotificationDataSource
import com.mimera.unimarc.home.home.domain.GetInAppNotificationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetInAppNotificationsUseCaseFactory :
    (Scope, DefinitionParameters) -> GetInAppNotificationsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetInAppNotificationsUseCase {
        // The data source comes from whatever InAppNotificationDataSource definition the scope
        // provides.
        return GetInAppNotificationsUseCase(
            scope.get<InAppNotificationDataSource>()
        )
    }
}
