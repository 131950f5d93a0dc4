/*
 * Pairs a view that renders legal text as a list of paragraphs with its presenter.
 */
package com.mimera.core.util.tos

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface TosContract {

  interface View : BaseView<Presenter> {

    fun showTos(text: List<CharSequence>)
  }

  interface Presenter : BasePresenter
}
