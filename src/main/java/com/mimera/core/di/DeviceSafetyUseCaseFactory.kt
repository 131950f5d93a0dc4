/*
 * Creates a DeviceSafetyUseCase, resolving its single constructor dependency from the Koin scope
 * by inferred type; the params go unused.
 */
package com.mimera.core.di

import com.mimera.core.domain.DeviceSafetyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceSafetyUseCaseFactory : Function2<Scope, DefinitionParameters, DeviceSafetyUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters): DeviceSafetyUseCase {
		return DeviceSafetyUseCase(scope.get())
	}
}
