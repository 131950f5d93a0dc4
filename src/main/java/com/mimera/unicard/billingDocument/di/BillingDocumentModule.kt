/*
 * Registers Koin factories for the billing document presenter and its use case, so every injection
 * request builds a new instance.
 */
package com.mimera.unicard.billingDocument.di

import com.mimera.core.util.Decoder
import com.mimera.unicard.billingDocument.BillingDocumentContract
import com.mimera.unicard.billingDocument.BillingDocumentPresenter
import com.mimera.unicard.billingDocument.domain.usecase.BillingDocumentUseCase
import com.mimera.unicard.data.source.UniCardDataSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module to BillingDocumentContract.
 */
val billingDocumentModule: Module = module {
    // Callers must pass the view as a definition parameter when requesting the presenter; the use
    // case and decoder are resolved from the container.
    factory { (view: BillingDocumentContract.View) ->
        BillingDocumentPresenter(
            view,
            get() as BillingDocumentUseCase,
            get() as Decoder
        ) as BillingDocumentContract.Presenter
    }

    factory { BillingDocumentUseCase(get() as UniCardDataSource) }
}
