/*
 * Serves unicard and billing document data by handing each request straight to the injected
 * UniCardApi and returning its Single unchanged, with no caching or mapping, so nothing runs until
 * a caller subscribes.
 */
package com.mimera.unicard.data.source.remote

import com.mimera.unicard.billingDocument.domain.entity.BillingDocument
import com.mimera.unicard.data.source.UniCardDataSource
import com.mimera.unicard.domain.entity.UniCard
import com.mimera.unicard.network.UniCardApi

import io.reactivex.rxjava3.core.Single

/**
 * unicard module implementation of the data source.
 */
class UniCardRemoteDataSource(private val uniCardApi: UniCardApi) :
    UniCardDataSource {

    /**
     * Any api failure reaches subscribers through the returned Single, since this layer adds no
     * retry or error handling.
     */
    override fun getUniCard(): Single<UniCard> =
        uniCardApi.getUniCard()

    override fun getBillingDocument(): Single<BillingDocument> =
        uniCardApi.getBillingDocument()

    override fun saveWhatsAppConfirmation() {
        TODO("Not yet implemented")
    }

    override fun getWhatsAppConfirmation(): Boolean {
        TODO("Not yet implemented")
    }
}
