/*
 * Defines the view and presenter pair for the UniCard screen, on top of the shared base contract.
 */
package com.mimera.unicard.unicard

import com.mimera.unicard.base.UniCardBaseContract
import com.mimera.unicard.unicard.domain.entity.UniCardPresentation

interface UniCardContract {

    interface View : UniCardBaseContract.View<Presenter> {

        fun setBillingDocumentLayoutClickListener()

        fun showUniCard(uniCardPresentation: UniCardPresentation)

        fun showErrorView(showError: Boolean)

        fun showErrorDialog()

        fun askForWhatsAppConfirmation()

        fun openWhatsApp(number: String)
    }

    interface Presenter : UniCardBaseContract.Presenter {

        fun errorViewClicked()

        /**
         * positive is nullable, so implementations must decide how a null answer is handled.
         */
        fun confirmationClicked(positive: Boolean?)

        fun contactClicked()

    }

}
