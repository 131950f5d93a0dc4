/*
 * Koin definition function that creates SetFavoritePaymentMethodUseCase. Its single constructor
 * dependency is resolved from the scope, and the definition parameters are not read.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.paymentmethods.domain.SetFavoritePaymentMethodUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetFavoritePaymentMethodUseCaseFactory : (Scope, DefinitionParameters) -> SetFavoritePaymentMethodUseCase {
	override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SetFavoritePaymentMethodUseCase =
		SetFavoritePaymentMethodUseCase(scope.get())
}
