/*
 * Shows the email registration screen, forwarding each edit and the continue tap to its presenter
 * and showing the loading, error, conflict and navigation results the presenter asks for. Email
 * validation feedback is delegated to a handler built around the email field.
 */
package com.mimera.unimarc.home.registeremail

import android.os.Bundle
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.navigateToEnterPinHome
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.util.emailvalidator.EmailValidatorHandler
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.RegisterEmailFragmentBinding
import org.koin.core.parameter.parametersOf

class RegisterEmailFragment : BaseFragment<RegisterEmailFragmentBinding, RegisterEmailContract.Presenter>(),
		RegisterEmailContract.View {

	override fun getLayout(): RegisterEmailFragmentBinding = RegisterEmailFragmentBinding.inflate(layoutInflater)

	/**
	 * Lazy so the handler is built on first use, after the binding and its email field exist.
	 */
	private val emailValidatorHandler: EmailValidatorHandler by lazy {
		getKoin().get { parametersOf(binding.email) }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The presenter attaches itself to this view when it is created
		val params = mutableListOf<Any>()
		params.add(0, this)
		// The returned presenter is discarded, so it must set itself here before onViewCreated
		// reads presenter.
		getKoin().get<RegisterEmailContract.Presenter> { parametersOf(*params.toTypedArray()) }
	}

	override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Every text change is validated by the presenter, which toggles the continue button.
		binding.email.addListener(presenter::valueChanged)

		binding.buttonContinue.setOnClickListener {
			presenter.onSubmit(binding.email.getText())
		}
	}

	override fun enableButton(enable: Boolean) {
		binding.buttonContinue.isEnabled = enable
	}

	override fun showLoading(show: Boolean) {
		loadingDialog.toggle(show, true)
	}

	override fun goToEntryPinView() {
		navigateToEnterPinHome(false, true)
	}

	override fun showError() {
		// Skipped when the fragment has no context, such as after it is detached.
		context?.let {
			showErrorMessage(getString(R.string.error_view_subtitle))
		}
	}

	override fun showConflictEmailError() {
		executeSafely {
			// The dialog offers only a continue button, and that button's click handler is empty.
			showAlertDialog(
				R.string.error_title,
				getString(R.string.conflict_email_error_message),
				null,
				null,
				R.string.continue_label,
			){ _, _ -> }
		}
	}

	//region EMAIL VALIDATION DELEGATE

	override fun clearEmailIcon() = emailValidatorHandler.clearEmailIcon()

	override fun showEmailDotError() = emailValidatorHandler.showEmailDotError()

	override fun showEmailInvalid() = emailValidatorHandler.showEmailInvalid()

	override fun showEmailValid() = emailValidatorHandler.showEmailValid()

	//endregion
}
