/*
 * Koin definition function that binds the PaymentMethodDataSource abstraction to
 * PaymentMethodRemoteDataSource.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.paymentmethods.data.PaymentMethodDataSource
import com.mimera.unimarc.home.paymentmethods.data.remote.PaymentMethodRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentMethodDataSourceFactory : (Scope, DefinitionParameters) -> PaymentMethodDataSource {
	/**
	 * Anything that asks for PaymentMethodDataSource gets the remote version, built with one
	 * dependency from the scope. The parameters are unused.
	 */
	override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PaymentMethodDataSource =
		PaymentMethodRemoteDataSource(scope.get())
}
