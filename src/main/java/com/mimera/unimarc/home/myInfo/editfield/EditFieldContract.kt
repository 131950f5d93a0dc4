/*
 * Declares the two sides of the field-editing screen: the presenter receives each input change and
 * the submitted value, and answers through the view by marking input valid or invalid, toggling
 * submit and loading, showing a password error, or navigating onward or back.
 */
package com.mimera.unimarc.home.myInfo.editfield

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate
import com.mimera.core.util.emailvalidator.EmailValidatorHandler
import com.mimera.unimarc.home.myInfo.editfield.util.Type

interface EditFieldContract {
    interface View: BaseView<Presenter>, PinRetryHandlerViewDelegate, EmailValidatorHandler {
        fun showInputInvalid(inputType: Type)
        fun showInputValid()
        fun enableSubmit(enable: Boolean)
        fun showLoading(show: Boolean)
        fun showPasswordError()
        fun goToEntryPinView(time: Int?, isPhone: Boolean)
        fun goToEmailSent(email: String)
        fun goBack()
    }

    interface Presenter: BasePresenter {
        fun inputChanged(inputValue: String)
        fun onSubmit(value: String)
    }
}
