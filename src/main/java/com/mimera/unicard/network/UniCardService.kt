/*
 * Implements the API by passing each call to one client that is built on first use.
 */
package com.mimera.unicard.network

import com.mimera.unicard.billingDocument.domain.entity.BillingDocument
import com.mimera.unicard.domain.entity.UniCard
import io.reactivex.rxjava3.core.Single

class UniCardService : UniCardApi {
    /**
     * lazy delays create, including its Koin lookups, until the first request, then reuses the
     * same client.
     */
    private val uniCardApi: UniCardApi by lazy { UniCardApi.create() }
    override fun getUniCard(): Single<UniCard> = uniCardApi.getUniCard()
    override fun getBillingDocument(): Single<BillingDocument> = uniCardApi.getBillingDocument()
}
