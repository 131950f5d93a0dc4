/*
 * Creates SetUserInfoUseCase for Koin from the scope's UserDataSource. The get-user-info
 * definition resolves this same dependency.
 */
package com.mimera.core.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.SetUserInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetUserInfoUseCaseDefinition : (Scope, DefinitionParameters) -> SetUserInfoUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SetUserInfoUseCase {
        return SetUserInfoUseCase(scope.get<UserDataSource>())
    }
}
