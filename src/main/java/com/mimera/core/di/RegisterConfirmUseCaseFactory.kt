/*
 * Creates a RegisterConfirmUseCase, taking its single constructor dependency from the Koin scope
 * by inferred type and ignoring the parameters.
 */
package com.mimera.core.di

import com.mimera.core.domain.RegisterConfirmUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterConfirmUseCaseFactory : Function2<Scope, DefinitionParameters, RegisterConfirmUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterConfirmUseCase {
        return RegisterConfirmUseCase(scope.get())
    }
}
