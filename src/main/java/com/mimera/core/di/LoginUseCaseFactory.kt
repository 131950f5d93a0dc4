/*
 * Creates a LoginUseCase, taking its single constructor dependency from the Koin scope by inferred
 * type.
 */
package com.mimera.core.di

import com.mimera.core.domain.LoginUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginUseCaseFactory : Function2<Scope, DefinitionParameters, LoginUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginUseCase {
        return LoginUseCase(scope.get())
    }
}
