/*
 * Koin definition function that creates DeletePaymentMethodUseCase. Its single dependency is
 * resolved from the scope, and any parameters passed in are ignored.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.paymentmethods.domain.DeletePaymentMethodUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeletePaymentMethodUseCaseFactory : (Scope, DefinitionParameters) -> DeletePaymentMethodUseCase {
	override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DeletePaymentMethodUseCase =
		DeletePaymentMethodUseCase(scope.get())
}
