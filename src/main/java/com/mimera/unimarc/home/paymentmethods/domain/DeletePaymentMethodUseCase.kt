/*
 * Adapts the data source's delete call into the Observable that UseCase.run returns, taking the
 * PaymentMethod to remove and emitting the list the source returns afterwards.
 */
package com.mimera.unimarc.home.paymentmethods.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethodDataSource
import io.reactivex.rxjava3.core.Observable

class DeletePaymentMethodUseCase(private val dataSource: PaymentMethodDataSource) : UseCase<List<PaymentMethod>, PaymentMethod>() {

    override fun run(params: PaymentMethod): Observable<List<PaymentMethod>> =
        dataSource.deletePaymentMethod(params).toObservable()
}
