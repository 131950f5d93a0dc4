/*
 * Supplies MarkNotificationAsReadUseCase to Koin from the scope's UserDataSource, the same
 * dependency type GetNotificationsUseCaseFactory uses. No definition parameters are read.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.unimarc.home.notifications.domain.MarkNotificationAsReadUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object MarkNotificationAsReadUseCaseFactory : (Scope, DefinitionParameters) -> MarkNotificationAsReadUseCase {
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        MarkNotificationAsReadUseCase(factory.get<UserDataSource>(), )
}
