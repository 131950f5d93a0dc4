/*
 * Koin definition for ResetPasswordRutUseCase. Its only dependency, AuthDataSource, is resolved
 * from the scope each time this is invoked.
 */
package com.mimera.core.di

import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.domain.ResetPasswordRutUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordRutUseCaseDefinition : (Scope, DefinitionParameters) -> ResetPasswordRutUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ResetPasswordRutUseCase {
        return ResetPasswordRutUseCase(scope.get<AuthDataSource>())
    }
}
