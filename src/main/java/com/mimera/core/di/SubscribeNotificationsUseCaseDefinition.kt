/*
 * Creates the notification subscription use case from the user data source and the notification
 * credentials, both resolved by type from the scope.
 */
package com.mimera.core.di

import com.mimera.core.data.entity.NotificationCredentials
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.SubscribeNotificationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubscribeNotificationsUseCaseDefinition :
    (Scope, DefinitionParameters) -> SubscribeNotificationsUseCase {
    /**
     * The return type is inferred from the constructor call, so the binding is the concrete
     * SubscribeNotificationsUseCase type.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = SubscribeNotificationsUseCase(
        scope.get<UserDataSource>(),
        scope.get<NotificationCredentials>()
    )
}
