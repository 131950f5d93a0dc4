/*
 * Defines the view and presenter pair for the email registration screen: the view also shows email
 * validation feedback, and the presenter receives each input change and the final submit.
 */
package com.mimera.unimarc.home.registeremail

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.core.util.emailvalidator.EmailValidatorHandler

interface RegisterEmailContract {

	interface View : BaseView<Presenter>, EmailValidatorHandler {
		fun enableButton(enable: Boolean)
		fun showLoading(show: Boolean)
		fun goToEntryPinView()
		fun showError()
		fun showConflictEmailError()
	}

	interface Presenter : BasePresenter {
		fun valueChanged(inputValue: String)
		fun onSubmit(email: String)
	}
}
