/*
 * Koin definition function that builds ShouldShowPaymentsUseCase, resolving its one dependency
 * from the scope and ignoring any passed parameters.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.domain.ShouldShowPaymentsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShouldShowPaymentsUseCaseFactory : (Scope, DefinitionParameters) -> ShouldShowPaymentsUseCase {
	override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ShouldShowPaymentsUseCase {
		return ShouldShowPaymentsUseCase(scope.get())
	}
}
