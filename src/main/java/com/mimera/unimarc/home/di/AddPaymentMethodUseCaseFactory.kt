/*
 * Builds an AddPaymentMethodUseCase for the Koin container, handing it the PaymentMethodDataSource
 * resolved from the current scope; the definition parameters are ignored.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.paymentmethods.data.PaymentMethodDataSource
import com.mimera.unimarc.home.paymentmethods.domain.AddPaymentMethodUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddPaymentMethodUseCaseFactory : (Scope, DefinitionParameters) -> AddPaymentMethodUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddPaymentMethodUseCase {
        // Koin's get throws if no PaymentMethodDataSource definition is available in the scope.
        return AddPaymentMethodUseCase(scope.get<PaymentMethodDataSource>())
    }
}
