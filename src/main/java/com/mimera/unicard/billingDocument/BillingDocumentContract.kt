/*
 * Billing document screen contract: the view shows decoded document bytes or an error view, and
 * the presenter handles taps on that error view.
 */
package com.mimera.unicard.billingDocument

import com.mimera.unicard.base.UniCardBaseContract

interface BillingDocumentContract {
    interface View : UniCardBaseContract.View<Presenter> {
        fun showErrorView(show: Boolean)
        fun showBillingDocument(decodedDocument: ByteArray)
    }

    interface Presenter : UniCardBaseContract.Presenter {
        fun errorViewClicked()
    }
}
