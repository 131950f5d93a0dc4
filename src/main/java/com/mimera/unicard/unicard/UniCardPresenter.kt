/*
 * Drives the card screen through the view contract. subscribe loads the card while showing the
 * loading indicator, then shows either the formatted card or an error view. Clicking the error
 * view retries the same load. The contact action reads a stored WhatsApp confirmation: if it is
 * set, WhatsApp opens with the fixed number; otherwise the user is asked, and a positive answer is
 * logged, stored, and then the contact action runs again. unsubscribe disposes all three use
 * cases.
 */
package com.mimera.unicard.unicard

import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unicard.unicard.domain.usecase.GetWhatsAppUseCase
import com.mimera.unicard.unicard.domain.usecase.SetWhatsAppUseCase
import com.mimera.unicard.unicard.domain.usecase.UniCardUseCase
import com.mimera.unicard.unicard.util.UniCardFormatter

class UniCardPresenter(
  private val view: UniCardContract.View,
  private val uniCardUseCase: UniCardUseCase,
  private val getWhatsAppUseCase: GetWhatsAppUseCase,
  private val analyticsTracker: AnalyticsTracker,
  private val setWhatsAppUseCase: SetWhatsAppUseCase
) : UniCardContract.Presenter {

  init {
    // Registers on the view at construction, before subscribe is called.
    view.presenter = this
  }

  override fun subscribe() {
    getUniCard()
  }

  private fun getUniCard() {
    view.showLoading(true)
    // Loading is hidden before the outcome is checked, so it clears on success and failure alike.
    uniCardUseCase(UniCardUseCase.Params()) {
      view.showLoading(false)
      if (isSuccess()) {
        view.showErrorView(false)
        with(UniCardFormatter) { data.formatToUniCardPresentation() }.also {
          // The billing-document click listener is set only when the formatted card reports a
          // document, and it is set before the card is shown.
          enableBillingDocumentClickListener(it.existsDocument)
          view.showUniCard(it)
        }
      } else
        view.showErrorView(true)
    }
  }

  private fun enableBillingDocumentClickListener(enable: Boolean) {
    if (enable)
      view.setBillingDocumentLayoutClickListener()
  }

  override fun errorViewClicked() {
    getUniCard()
  }

  override fun contactClicked() {
    getWhatsAppConfirmation()
  }

  private fun getWhatsAppConfirmation() {
    getWhatsAppUseCase(null) {
      if (isSuccess())
        checkIfConfirmed(data)
      else
        view.showErrorDialog()
    }
  }

  private fun checkIfConfirmed(isConfirmed: Boolean) {
    if (isConfirmed)
      view.openWhatsApp(UNICARD_NUMBER)
    else
      view.askForWhatsAppConfirmation()
  }

  override fun confirmationClicked(positive: Boolean?) {
    // A null answer counts as cancel, the same as false.
    if (positive == true) {
      analyticsTracker.logEvent(AnalyticsEvent.UNICARD_WSP_CONFIRM_TAPPED)
      setWhatsAppConfirmation()
    } else {
      analyticsTracker.logEvent(AnalyticsEvent.UNICARD_WSP_CANCEL_TAPPED)
    }
  }

  private fun setWhatsAppConfirmation() {
    setWhatsAppUseCase(null) {
      if (isSuccess())
        // Runs the contact flow again, which rereads the confirmation before opening WhatsApp.
        contactClicked()
      else
        view.showErrorDialog()
    }
  }

  override fun unsubscribe() {
    uniCardUseCase.dispose()
    setWhatsAppUseCase.dispose()
    getWhatsAppUseCase.dispose()
  }

  companion object {
    const val UNICARD_NUMBER = "56900000000"
  }
}
