/*
 * Lets the user edit one profile field, chosen by the navigation argument type, as the view half
 * of a presenter pair. On creation the presenter is resolved with this view and the type. In
 * onViewCreated, a ViewSettings record built for the type sets the texts, hint, input type and
 * analytics event, and either the phone layout or the general layout becomes inputLayout. Typing
 * goes to presenter.inputChanged and the button sends the text to presenter.onSubmit; the
 * presenter answers through the View callbacks here, which show validation states, toggle loading
 * or move to the PIN entry, email-sent or my-info screens.
 */
package com.mimera.unimarc.home.myInfo.editfield

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToMyInfo
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.emailvalidator.EmailValidatorHandler
import com.mimera.core.util.view.FormInput
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.EditFieldFragmentBinding
import com.mimera.unimarc.home.myInfo.editfield.util.Type
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EditFieldFragment : BaseFragment<EditFieldFragmentBinding, EditFieldContract.Presenter>(), EditFieldContract.View {

    /**
     * Resolved lazily from Koin with this fragment as its parameter, so it is built on the first
     * call to displayRetryError.
     */
    private val pinRetryHandlerViewDelegate: PinRetryHandlerViewDelegate by inject {
        parametersOf(
            this
        )
    }

    /**
     * Receives inputLayout as its parameter on first use, so no email callback may run before
     * onViewCreated has assigned inputLayout, or the lateinit read throws.
     */
    private val emailValidatorHandler: EmailValidatorHandler by inject {
        parametersOf(
            inputLayout
        )
    }

    /**
     * Per-type screen setup: mainText is the optional subtitle, title is a string resource id
     * shown as the main title, and inputType is passed to FormInput.setType unchanged.
     */
    private data class ViewSettings(
        val mainText: String,
        val submitText: String,
        val title: Int,
        val inputHint: String,
        val inputType: Int,
        val event: AnalyticsEvent
    )

    private lateinit var inputLayout: FormInput

    private lateinit var viewSettings: ViewSettings

    private val safeArgs: EditFieldFragmentArgs by navArgs()

    private val type: Type
        get() = safeArgs.type

    override fun getLayout(): EditFieldFragmentBinding = EditFieldFragmentBinding.inflate(layoutInflater)

    override fun enableSubmit(enable: Boolean) {
        binding.btnContinue.isEnabled = enable
    }

    override fun showInputInvalid(inputType: Type) {
        // The first resource is a format string and the second is the field's name, which is
        // formatted into it on the next line; ADDRESS_COMPLEMENT uses the feminine variant. The
        // when has no else, so a new Type value stops compilation here until it is handled.
        val message: Pair<Int, Int> = when(inputType) {
            Type.NAME -> Pair(R.string.input_invalid, R.string.user_name)
            Type.PHONE -> Pair(R.string.input_invalid, R.string.user_phone)
            Type.EMAIL -> Pair(R.string.input_invalid, R.string.user_email)
            Type.ADDRESS_COMPLEMENT -> Pair(R.string.input_invalid_fem, R.string.address_complement_label)
            Type.ADDRESS -> Pair(R.string.input_invalid, R.string.user_address)
            Type.PASS -> Pair(R.string.input_invalid, R.string.user_pass)
        }
        inputLayout.showError(getString(message.first, getString(message.second)))
    }

    override fun showInputValid() = inputLayout.showValid()

    override fun goBack() {
        navigateToMyInfo(true)
    }

    override fun showPasswordError() {
        // getString needs an attached context, so the message is dropped once the fragment is
        // detached, for example when the presenter answers late.
        if (context != null) {
            showErrorMessage(getString(R.string.wrong_password))
        }
    }

    override fun goToEmailSent(email: String) {
        navigate(
            EditFieldFragmentDirections.actionEditFieldFragmentToEmailSentFragment(
                email
            )
        )
    }

    /**
     * ADDRESS and PASS have no branch of their own and fall through to else, which reuses the NAME
     * settings.
     */
    private fun getSettingsByType() = when (type) {
        Type.NAME -> ViewSettings(
            "",
            getString(R.string.save),
            R.string.user_name_title,
            getString(R.string.user_name),
            0,
            AnalyticsEvent.PROFILE_EDIT_NAME_SAVE_TAPPED
        )
        Type.PHONE -> ViewSettings(
            getString(R.string.update_phone_confirm),
            getString(R.string.update_number),
            R.string.user_phone_title,
            getString(R.string.user_phone),
            3,
            AnalyticsEvent.PROFILE_EDIT_PHONE_SAVE_TAPPED
        )
        Type.EMAIL -> ViewSettings(
            getString(R.string.update_email_confirm),
            getString(R.string.continue_text),
            R.string.user_email_title,
            getString(R.string.user_email),
            32,
            AnalyticsEvent.PROFILE_EDIT_EMAIL_SAVE_TAPPED
        )
        Type.ADDRESS_COMPLEMENT -> ViewSettings(
            "",
            getString(R.string.save),
            R.string.address_complement_label,
            getString(R.string.address_complement_hint),
            96,
            AnalyticsEvent.PROFILE_VERIFY_PASSWORD_SAVE_TAPPED
        )
        else -> ViewSettings(
            "",
            getString(R.string.save),
            R.string.user_name_title,
            getString(R.string.user_name),
            0,
            AnalyticsEvent.PROFILE_EDIT_NAME_SAVE_TAPPED
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)

        // Must run before any view setup below, because every text, hint and the click event come
        // from this record.
        viewSettings = getSettingsByType()

        with(binding.title) {
            text = viewSettings.mainText
            // The subtitle is hidden when mainText is empty, which is the case for NAME,
            // ADDRESS_COMPLEMENT and the fallback.
            toggleVisibility(viewSettings.mainText != "")
        }

        // Phone numbers use a separate layout: it replaces the general one, which is hidden, and
        // becomes inputLayout for the hint, type, listener and email handler.
        if (type == Type.PHONE) {
            inputLayout = binding.userIdLayoutPhone
            binding.userIdLayout.visibility = View.GONE
            binding.userIdLayoutPhone.visibility = View.VISIBLE
        } else {
            inputLayout = binding.userIdLayout
        }

        binding.mainTitle.setText(viewSettings.title)
        binding.btnContinue.text = viewSettings.submitText
        inputLayout.setHint(viewSettings.inputHint)
        inputLayout.setType(viewSettings.inputType)

        binding.btnContinue.setOnClickEvent(
            viewSettings.event
        ) {
            // Picks the same layout that was assigned to inputLayout above, so the submitted text
            // matches the field the user typed into.
            val userId = if (type == Type.PHONE) binding.userIdLayoutPhone else binding.userIdLayout
            presenter.onSubmit(userId.getText())
        }

        inputLayout.addListener(presenter::inputChanged)
    }

    override fun goToEntryPinView(time: Int?, isPhone: Boolean) {
        // With a time, for example 30, it is passed to the PIN screen; with null, the generated
        // action is called without it and uses its default argument.
        navigate(
            time?.let {
                EditFieldFragmentDirections.actionEditFieldFragmentToEntryPinFragment(it, isPhone)
            } ?: run {
                EditFieldFragmentDirections.actionEditFieldFragmentToEntryPinFragment(isPhone = isPhone)
            }
        )
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show, true)
    }

    override fun displayError() {
    }

    override fun displayRetryError() = pinRetryHandlerViewDelegate.displayRetryError()

    override fun clearEmailIcon() = emailValidatorHandler.clearEmailIcon()

    override fun showEmailDotError() = emailValidatorHandler.showEmailDotError()

    override fun showEmailInvalid() = emailValidatorHandler.showEmailInvalid()

    override fun showEmailValid() = emailValidatorHandler.showEmailValid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is resolved from the root scope with this view and the type, which is read
        // from the fragment arguments, so it is available before the view exists.
        getKoin().scopeRegistry.rootScope.get<EditFieldContract.Presenter> { parametersOf(this, type) }
    }
}
