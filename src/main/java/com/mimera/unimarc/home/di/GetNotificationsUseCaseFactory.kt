/*
 * Supplies GetNotificationsUseCase to Koin by resolving the UserDataSource from the scope.
 * Definition parameters are ignored, so callers pass nothing.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.unimarc.home.domain.GetNotificationsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object GetNotificationsUseCaseFactory : (Scope, DefinitionParameters) -> GetNotificationsUseCase {
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        GetNotificationsUseCase(factory.get<UserDataSource>(), )
}
