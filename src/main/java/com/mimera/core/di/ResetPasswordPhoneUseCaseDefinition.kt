/*
 * Builds ResetPasswordPhoneUseCase for Koin from the AuthDataSource in the scope. Anything passed
 * as definition parameters is ignored rather than forwarded to the use case.
 */
package com.mimera.core.di

import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.domain.ResetPasswordPhoneUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordPhoneUseCaseDefinition : (Scope, DefinitionParameters) -> ResetPasswordPhoneUseCase {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ResetPasswordPhoneUseCase {
        return ResetPasswordPhoneUseCase(scope.get<AuthDataSource>())
    }
}
