/*
 * Wraps the data source's single-value billing document fetch as an observable, so it fits the
 * shared use case contract.
 */
package com.mimera.unicard.billingDocument.domain.usecase

import com.mimera.core.domain.UseCase
import com.mimera.unicard.billingDocument.domain.entity.BillingDocument
import com.mimera.unicard.data.source.UniCardDataSource
import io.reactivex.rxjava3.core.Observable

/**
 * UseCase to BillingDocumentContract.
 */
class BillingDocumentUseCase constructor(
    private val uniCardRepository: UniCardDataSource
) : UseCase<BillingDocument, BillingDocumentUseCase.Params>() {

    /**
     * Carries no data; run ignores it, but the base contract needs a parameter type.
     */
    class Params

    override fun run(params: Params): Observable<BillingDocument> =
        uniCardRepository.getBillingDocument().toObservable()
}
