/*
 * Koin definition function that builds GetPaymentMethodsUseCase from one dependency resolved from
 * the scope. It does not read the definition parameters.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.paymentmethods.domain.GetPaymentMethodsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPaymentMethodsUseCaseFactory : (Scope, DefinitionParameters) -> GetPaymentMethodsUseCase {
	override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetPaymentMethodsUseCase =
		GetPaymentMethodsUseCase(scope.get())
}
