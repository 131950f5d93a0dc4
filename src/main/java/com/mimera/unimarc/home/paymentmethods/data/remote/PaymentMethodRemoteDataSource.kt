/*
 * Implements the data source on top of PaymentMethodsApi, turning each delete or favorite call
 * into a chained follow-up fetch so callers receive the updated list. Each chain is wrapped in
 * Single.fromCallable, so no request is made until subscription, and the chain runs on whatever
 * thread the subscriber uses.
 */
package com.mimera.unimarc.home.paymentmethods.data.remote

import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethodDataSource
import com.mimera.unimarc.home.paymentmethods.data.entity.CreatePaymentMethodRequest
import com.mimera.unimarc.home.paymentmethods.data.entity.FavoriteRequest
import com.mimera.unimarc.home.paymentmethods.network.PaymentMethodsApi
import io.reactivex.rxjava3.core.Single

class PaymentMethodRemoteDataSource(private val api: PaymentMethodsApi) : PaymentMethodDataSource {

    override fun getPaymentMethods(): Single<List<PaymentMethod>> = api.get()

    /**
     * The api.get() fetch starts only after the delete call completes, and a failed delete skips
     * the fetch and reaches the subscriber as an error.
     */
    override fun deletePaymentMethod(item: PaymentMethod): Single<List<PaymentMethod>> =
        Single.fromCallable {
            api.delete(item.id)
                .andThen(api.get())
                .blockingGet()
        }


    /**
     * The same order holds here: the list is read only after the favorite request, with isDefault
     * true, has finished.
     */
    override fun markAsFavorite(item: PaymentMethod): Single<List<PaymentMethod>> =
        Single.fromCallable {
            api.favorite(item.id, FavoriteRequest())
                .andThen(api.get())
                .blockingGet()
        }

    /**
     * Emits the create response after it is converted by string(), sending the default channel and
     * return URLs.
     */
    override fun addPaymentMethod(): Single<String> =
        Single.fromCallable {
            api.create(CreatePaymentMethodRequest())
                .blockingGet()
                .string()
        }

}
