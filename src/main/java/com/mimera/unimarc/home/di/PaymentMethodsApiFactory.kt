/*
 * Supplies the PaymentMethodsApi by calling PaymentMethodsApi.create() on each invocation. It uses
 * neither the scope nor the parameters.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.paymentmethods.network.PaymentMethodsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentMethodsApiFactory : (Scope, DefinitionParameters) -> PaymentMethodsApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodsApi {
        return PaymentMethodsApi.create()
    }
}
