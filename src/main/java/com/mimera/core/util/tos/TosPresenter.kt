/*
 * Chooses where the shown legal text comes from. Supplied non-privacy text is shown directly as a
 * single paragraph. The privacy case, or missing text, fetches from the use case.
 */
package com.mimera.core.util.tos

import com.mimera.core.domain.GetTermsOfServiceUseCase
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess

class TosPresenter(
  private val view: TosContract.View,
  private val legalText: String?,
  private val isPrivacy: Boolean,
  private val getTermsOfServiceUseCase: GetTermsOfServiceUseCase
) : TosContract.Presenter {

  init {
    // Registers itself on the view at construction, before subscribe can run.
    view.setPresenter(this)
  }

  override fun subscribe() {
    if (isPrivacy || legalText == null) {
      getTermsOfServiceUseCase(
          isPrivacy.not()
      ) {
        if (isSuccess) {
          view.showTos(getData().text)
        }
      }
    } else {
      view.showTos(listOf(legalText))
    }
  }

  override fun unsubscribe() {
    // This method is intentionally blank
  }
}
