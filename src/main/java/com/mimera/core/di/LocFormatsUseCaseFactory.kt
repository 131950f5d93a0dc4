package com.mimera.core.di

import com.mimera.core.domain.LocFormatsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Constructs a LocFormatsUseCase with its one dependency pulled from the Koin scope by inferred
 * type; the definition parameters are unused.
 */
internal object LocFormatsUseCaseFactory : Function2<Scope, DefinitionParameters, LocFormatsUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters): LocFormatsUseCase {
		return LocFormatsUseCase(scope.get())
	}
}
