package com.mimera.core.di

import com.mimera.core.domain.TryAuthorizeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates a TryAuthorizeUseCase, resolving its single constructor dependency from the Koin scope
 * by inferred type.
 */
internal object TryAuthorizeUseCaseFactory : Function2<Scope, DefinitionParameters, TryAuthorizeUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters): TryAuthorizeUseCase {
		return TryAuthorizeUseCase(scope.get())
	}
}
