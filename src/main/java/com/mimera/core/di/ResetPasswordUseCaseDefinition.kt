/*
 * Koin definition that constructs ResetPasswordUseCase with the scope's AuthDataSource. An
 * AuthDataSource binding must exist before any of the reset-password use cases can resolve.
 */
package com.mimera.core.di

import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.domain.ResetPasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordUseCaseDefinition : (Scope, DefinitionParameters) -> ResetPasswordUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ResetPasswordUseCase {
        return ResetPasswordUseCase(scope.get<AuthDataSource>())
    }
}
