/*
 * Drives email registration: each edit is validated to enable the button, and submit runs a
 * reCAPTCHA check and then the email update use case. A 409 email conflict gets its own dialog,
 * and any other failure gets a generic error.
 */
package com.mimera.unimarc.home.registeremail

import com.mimera.core.domain.UpdateEmailConfirmationUseCase
import com.mimera.core.extensions.error
import com.mimera.core.extensions.isApiError
import com.mimera.core.extensions.isSuccess
import com.mimera.core.extensions.toApiError
import com.mimera.core.util.emailvalidator.EmailValidType
import com.mimera.core.util.emailvalidator.EmailValidatorDelegate
import com.mimera.core.util.safetynet.SafetyNetWrapperContract

class RegisterEmailPresenter(
	internal val view: RegisterEmailContract.View,
	private val registerEmail: UpdateEmailConfirmationUseCase,
	safetyNet: SafetyNetWrapperContract,
	emailValidatorDelegate: EmailValidatorDelegate,
) : RegisterEmailContract.Presenter,
	SafetyNetWrapperContract by safetyNet,
	EmailValidatorDelegate by emailValidatorDelegate {

	init {
		view.setPresenter(this)
	}

	override fun subscribe() {
	}

	override fun unsubscribe() {
		registerEmail.dispose()
	}

	/**
	 * For example, a value the delegate rates VALID enables the button, and any other result
	 * disables it.
	 */
	override fun valueChanged(inputValue: String) = view.enableButton(
		validateEmailChange(inputValue) == EmailValidType.VALID
	)

	override fun onSubmit(email: String) {
		view.showLoading(true)
		// Disabling the button while the request runs keeps a second submit from starting.
		view.enableButton(false)

		verifyWithRecaptcha { token ->
			token ?: return@verifyWithRecaptcha

			val params = UpdateEmailConfirmationUseCase.Params(email = email)
			registerEmail(params) {
				view.enableButton(true)
				view.showLoading(false)

				if (isSuccess) {
					view.goToEntryPinView()
				} else {
					val error = this.error

					if (error.isApiError()) {
						val apiError = error.toApiError()
						val statusCode = apiError.error.statusCode

						// A 409 counts as an email conflict only when meta.conflict is "email";
						// other conflicts get the generic error.
						if (statusCode == 409) {
							val conflict = apiError.error.meta.conflict

							if (conflict == "email") {
								view.showConflictEmailError()
							} else {
								view.showError()
							}
						} else {
							view.showError()
						}
					} else {
						view.showError()
					}
				}
			}
		}
	}
}
