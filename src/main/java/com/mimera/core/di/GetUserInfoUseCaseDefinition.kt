/*
 * Koin definition that creates GetUserInfoUseCase over the UserDataSource resolved from the scope.
 * The caller's definition parameters are never read.
 */
package com.mimera.core.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.GetUserInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserInfoUseCaseDefinition : (Scope, DefinitionParameters) -> GetUserInfoUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetUserInfoUseCase {
        return GetUserInfoUseCase(scope.get<UserDataSource>())
    }
}
