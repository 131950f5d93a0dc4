/*
 * Koin definition that builds SetNameInfoUseCase over the UserDataSource resolved from the scope.
 * It passes no definition parameters through.
 */
package com.mimera.core.di

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.SetNameInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetNameInfoUseCaseDefinition : (Scope, DefinitionParameters) -> SetNameInfoUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SetNameInfoUseCase {
        return SetNameInfoUseCase(scope.get<UserDataSource>())
    }
}
