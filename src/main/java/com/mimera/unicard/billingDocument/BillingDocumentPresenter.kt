/*
 * Loads the billing document for its view. subscribe and error-view taps both run the use case; a
 * successful result's Base64 payload is then decoded and shown, and a failure or a missing payload
 * shows the error view.
 */
package com.mimera.unicard.billingDocument

import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.Decoder
import com.mimera.unicard.billingDocument.domain.usecase.BillingDocumentUseCase

class BillingDocumentPresenter(
    private val view: BillingDocumentContract.View,
    private val billingDocumentUseCase: BillingDocumentUseCase,
    private val decoder: Decoder
) : BillingDocumentContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
        getBillingDocument()
    }

    private fun getBillingDocument() {
        view.showLoading(true)
        billingDocumentUseCase(BillingDocumentUseCase.Params()) {
            // Loading is hidden on both success and failure, before the outcome is shown.
            view.showLoading(false)
            if (isSuccess) {
                view.showErrorView(false)
                decodeDocument(data.documentBase64)
            } else view.showErrorView(true)
        }
    }

    private fun decodeDocument(stringBase64: String?) {
        // A null payload turns the error view back on after the success branch hid it.
        if (stringBase64 != null) view.showBillingDocument(decoder.decode(stringBase64))
        else view.showErrorView(true)
    }

    override fun errorViewClicked() {
        getBillingDocument()
    }

    override fun unsubscribe() {
        billingDocumentUseCase.dispose()
    }
}
