/*
 * When subscribed, the presenter fetches the card-page HTML through the use case and hands it to
 * the view to display. Both a failed fetch and the status the page reports end in the view's
 * finished screen.
 */
package com.mimera.unimarc.home.paymentmethods.addpaymentmethod

import com.mimera.core.application.Result
import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.paymentmethods.domain.AddPaymentMethodUseCase

class AddPaymentMethodPresenter(
    private val view: AddPaymentMethodContract.View,
    private val addPaymentMethod: AddPaymentMethodUseCase
) : AddPaymentMethodContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
        // Runs with no input, and the result arrives in the callback.
        addPaymentMethod(null) { onAddPaymentMethodResult(it) }
    }

    override fun onResult(success: Boolean) {
        view.showFinishedView(success)
    }

    override fun unsubscribe() {
        // Releases the use case's work when the view unsubscribes.
        addPaymentMethod.dispose()
    }

    private fun onAddPaymentMethodResult(result: Result<String>) {
        // On failure the finished view is shown with an unsuccessful result.
        if (result.isSuccess) {
            view.goAddCC(result.data)
        } else {
            view.showFinishedView(false)
        }
    }
}
