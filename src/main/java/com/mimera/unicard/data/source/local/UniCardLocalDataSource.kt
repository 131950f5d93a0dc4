/*
 * Backs the data source contract with the UniCard preferences, passing WhatsApp confirmation saves
 * and reads straight through to them.
 */
package com.mimera.unicard.data.source.local

import com.mimera.unicard.billingDocument.domain.entity.BillingDocument
import com.mimera.unicard.data.source.UniCardDataSource
import com.mimera.unicard.domain.entity.UniCard
import com.mimera.unicard.util.UniCardPreferences
import io.reactivex.rxjava3.core.Single

/**
 * Holds only the preferences object and keeps no state of its own.
 */
class UniCardLocalDataSource constructor(
    private val uniCardPreferences: UniCardPreferences
) : UniCardDataSource {
    override fun getBillingDocument(): Single<BillingDocument> {
        TODO("Not yet implemented")
    }

    override fun saveWhatsAppConfirmation() =
        uniCardPreferences.saveWhatsAppConfirmation()

    /**
     * Returns whatever flag the preferences report; no default or caching is applied here.
     */
    override fun getWhatsAppConfirmation(): Boolean =
        uniCardPreferences.getWhatsAppConfirmation()

    override fun getUniCard(): Single<UniCard> {
        TODO("Not yet implemented")
    }

}
