/*
 * Base MVP contract for UniCard screens, adding a loading toggle to every view.
 */
package com.mimera.unicard.base

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface UniCardBaseContract {
    interface View<T : Presenter> : BaseView<T> {
        fun showLoading(show: Boolean)
    }

    interface Presenter : BasePresenter
}
