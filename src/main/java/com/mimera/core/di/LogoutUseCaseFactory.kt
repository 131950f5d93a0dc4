/*
 * Builds a LogoutUseCase from three dependencies, each resolved from the Koin scope by the type at
 * its constructor position.
 */
package com.mimera.core.di

import com.mimera.core.domain.LogoutUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogoutUseCaseFactory : Function2<Scope, DefinitionParameters, LogoutUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LogoutUseCase {
        return LogoutUseCase(scope.get(), scope.get(), scope.get())
    }
}
