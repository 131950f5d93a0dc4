/*
 * Koin definition that builds UpdateEmailUseCase on the scope's UserDataSource.
 * UpdateEmailConfirmationUseCaseDefinition depends on this same source.
 */
package com.mimera.core.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UpdateEmailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateEmailUseCaseDefinition : (Scope, DefinitionParameters) -> UpdateEmailUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UpdateEmailUseCase {
        return UpdateEmailUseCase(scope.get<UserDataSource>())
    }
}
