/*
 * Implements the data source contract by forwarding each call to one of two injected sources, with
 * no caching or fallback between them.
 */
package com.mimera.unicard.data.repository

import com.mimera.unicard.billingDocument.domain.entity.BillingDocument
import com.mimera.unicard.data.source.UniCardDataSource
import com.mimera.unicard.domain.entity.UniCard
import io.reactivex.rxjava3.core.Single

class UniCardRepository constructor(
    private val remote: UniCardDataSource,
    private val local: UniCardDataSource
) : UniCardDataSource {
    /**
     * Billing document and card reads use only the remote source.
     */
    override fun getBillingDocument(): Single<BillingDocument> =
        remote.getBillingDocument()

    override fun saveWhatsAppConfirmation() =
        local.saveWhatsAppConfirmation()

    /**
     * The WhatsApp confirmation flag is saved and read only through the local source.
     */
    override fun getWhatsAppConfirmation(): Boolean =
        local.getWhatsAppConfirmation()

    override fun getUniCard(): Single<UniCard> =
        remote.getUniCard()
}
