/*
 * Adapts the data source's add call into the Observable that UseCase.run must return, taking Unit
 * as its parameter and emitting the String the source produces.
 */
package com.mimera.unimarc.home.paymentmethods.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethodDataSource
import io.reactivex.rxjava3.core.Observable

class AddPaymentMethodUseCase(private val dataSource: PaymentMethodDataSource) : UseCase<String, Unit>() {

    override fun run(params: Unit): Observable<String> =
        dataSource.addPaymentMethod().toObservable()
}
