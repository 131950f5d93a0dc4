/*
 * Creates a PaymentMethodsPresenter by pairing the view passed in at request time with three use
 * cases from the Koin scope: listing payment methods, deleting one and marking one as favourite.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.paymentmethods.PaymentMethodsContract
import com.mimera.unimarc.home.paymentmethods.PaymentMethodsPresenter
import com.mimera.unimarc.home.paymentmethods.domain.DeletePaymentMethodUseCase
import com.mimera.unimarc.home.paymentmethods.domain.GetPaymentMethodsUseCase
import com.mimera.unimarc.home.paymentmethods.domain.SetFavoritePaymentMethodUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentMethodsPresenterFactory : (Scope, DefinitionParameters) -> PaymentMethodsContract.Presenter {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodsContract.Presenter {
        // The view is read from definition parameter index 0. The three use cases follow it
        // positionally and must stay in the order the presenter's constructor declares.
        val view = parameters.elementAt<PaymentMethodsContract.View>(0, PaymentMethodsContract.View::class)
        return PaymentMethodsPresenter(
            view,
            scope.get<GetPaymentMethodsUseCase>(),
            scope.get<DeletePaymentMethodUseCase>(),
            scope.get<SetFavoritePaymentMethodUseCase>()
        )
    }
}
