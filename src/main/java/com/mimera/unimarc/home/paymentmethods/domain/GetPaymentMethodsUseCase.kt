/*
 * Adapts the data source's list fetch into the Observable that UseCase.run returns, taking Unit as
 * its parameter and emitting each payment method list the source produces.
 */
package com.mimera.unimarc.home.paymentmethods.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethodDataSource
import io.reactivex.rxjava3.core.Observable

class GetPaymentMethodsUseCase(private val dataSource: PaymentMethodDataSource) : UseCase<List<PaymentMethod>, Unit>() {

    override fun run(params: Unit): Observable<List<PaymentMethod>> =
        dataSource.getPaymentMethods().toObservable()
}
