/*
 * Defines the change-password MVP contract: the presenter receives field edits and the submit
 * action, and the view exposes loading, per-field error, button and navigation hooks that the
 * presenter drives.
 */
package com.mimera.unimarc.home.myInfo.changepassword

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface ChangePasswordBaseContract {
    interface Presenter : BasePresenter {
        fun onPasswordChanged(value: String)

        fun onConfirmPasswordChanged(value: String)

        fun onOldPasswordChanged(value: String)

        fun onSubmitClicked(old: String, password: String, confirm: String)
    }

    /**
     * The view is generic over its presenter type, so derived contracts can bind a narrower
     * presenter.
     */
    interface View<T : Presenter> : BaseView<T> {
        fun showLoading(show: Boolean)

        fun showPasswordError(show: Boolean)

        fun showConfirmPasswordError(show: Boolean)

        fun showOldPasswordError(show: Boolean)

        fun showNewPasswordDifferentError()

        fun goToProfileEditor()

        fun showConfirmPassLengthMessage()

        fun enableSubmitButton(enable: Boolean)
    }
}
