/*
 * Declares the payment method calls the use cases depend on; the delete and favorite calls each
 * emit the refreshed list, while adding emits a String.
 */
package com.mimera.unimarc.home.paymentmethods.data

import io.reactivex.rxjava3.core.Single

interface PaymentMethodDataSource {
    fun getPaymentMethods(): Single<List<PaymentMethod>>
    fun deletePaymentMethod(item: PaymentMethod): Single<List<PaymentMethod>>
    fun markAsFavorite(item: PaymentMethod): Single<List<PaymentMethod>>
    fun addPaymentMethod(): Single<String>
}
