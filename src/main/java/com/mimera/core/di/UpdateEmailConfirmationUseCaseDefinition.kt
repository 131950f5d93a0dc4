/*
 * Koin definition that creates UpdateEmailConfirmationUseCase with the UserDataSource from the
 * scope. Koin fails to resolve it if no UserDataSource is registered.
 */
package com.mimera.core.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UpdateEmailConfirmationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateEmailConfirmationUseCaseDefinition : (Scope, DefinitionParameters) -> UpdateEmailConfirmationUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UpdateEmailConfirmationUseCase {
        return UpdateEmailConfirmationUseCase(scope.get<UserDataSource>())
    }
}
