/*
 * Contract for the repository and its sources: Rx single-value card and billing document reads,
 * plus a WhatsApp confirmation flag saved and read synchronously.
 */
package com.mimera.unicard.data.source

import com.mimera.unicard.billingDocument.domain.entity.BillingDocument
import com.mimera.unicard.domain.entity.UniCard
import io.reactivex.rxjava3.core.Single

interface UniCardDataSource {
    fun getUniCard(): Single<UniCard>

    fun getBillingDocument(): Single<BillingDocument>

    fun saveWhatsAppConfirmation()

    fun getWhatsAppConfirmation(): Boolean
}
