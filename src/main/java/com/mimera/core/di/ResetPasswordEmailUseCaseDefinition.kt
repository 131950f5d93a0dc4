/*
 * Koin definition that creates ResetPasswordEmailUseCase around the scope's AuthDataSource. The
 * phone, Rut and plain reset-password definitions draw on the same source.
 */
package com.mimera.core.di

import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.domain.ResetPasswordEmailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordEmailUseCaseDefinition : (Scope, DefinitionParameters) -> ResetPasswordEmailUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ResetPasswordEmailUseCase {
        return ResetPasswordEmailUseCase(scope.get<AuthDataSource>())
    }
}
