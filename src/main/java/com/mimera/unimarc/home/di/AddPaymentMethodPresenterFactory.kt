/*
 * Koin definition function that builds the add-payment-method presenter. It takes the view from
 * the caller's parameters and resolves the presenter's other dependency from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.paymentmethods.addpaymentmethod.AddPaymentMethodContract
import com.mimera.unimarc.home.paymentmethods.addpaymentmethod.AddPaymentMethodPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddPaymentMethodPresenterFactory
	: (Scope, DefinitionParameters) -> AddPaymentMethodContract.Presenter {
	override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AddPaymentMethodContract.Presenter {
		// The first definition parameter is taken as the view, so whoever requests the presenter
		// must pass the view first.
		val (view: AddPaymentMethodContract.View) = parametersHolder
		return AddPaymentMethodPresenter(view, scope.get())
	}
}
