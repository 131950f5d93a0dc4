/*
 * Builds a RegisterUseCase whose single constructor dependency is resolved from the Koin scope by
 * inferred type.
 */
package com.mimera.core.di

import com.mimera.core.domain.RegisterUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterUseCaseFactory : Function2<Scope, DefinitionParameters, RegisterUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterUseCase {
        return RegisterUseCase(scope.get())
    }
}
