/*
 * Mirrors three input states from the view model into the email, confirmation and phone fields,
 * and sends every edit back to it. The view model holds both value and error. Each observer writes
 * through show, and each text listener reports the field's full text.
 */
package cl.reign.smu.sso.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import cl.reign.smu.sso.databinding.SsoRegisterContactInfoFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.register.util.InputState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Second register step: email, its confirmation and phone. The view model is the one the steps
 * fragment shares with every step.
 */
internal class RegisterContactInfoFragment(
    private val registerViewModel: RegisterViewModel
) : BaseFragment<SsoRegisterContactInfoFragmentBinding, RegisterViewModel>() {

    /**
     * Returns the instance passed in rather than creating one, so entries survive moving between
     * steps.
     */
    override val viewModel: RegisterViewModel
        get() = registerViewModel

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SsoRegisterContactInfoFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.emailInputState) { binding.emailInput.show(binding.emailInputLayout, it) }
        observe(viewModel.emailConfirmationInputState) {
            binding.emailConfirmInput.show(binding.emailConfirmInputLayout, it)
        }
        observe(viewModel.phoneInputState) { binding.phoneInput.show(binding.phoneInputLayout, it) }

        // A setText made by show also fires this listener, which hands the same value back to the
        // view model. The inequality check in show is what ends that round trip.
        binding.emailInput.doOnTextChanged { text, _, _, _ -> viewModel.onEmailChanged(text.toString()) }
        binding.emailConfirmInput.doOnTextChanged { text, _, _, _ ->
            viewModel.onEmailConfirmationChanged(text.toString())
        }
        binding.phoneInput.doOnTextChanged { text, _, _, _ -> viewModel.onPhoneChanged(text.toString()) }
    }

    /**
     * Writes the kept value back only when it differs, so typing is not echoed into the field.
     */
    private fun TextInputEditText.show(layout: TextInputLayout, state: InputState) {
        // When the strings match nothing is set, so the cursor position the user left stays where
        // it is.
        if (text.toString() != state.value) setText(state.value)
        // A null error clears the layout's message. Otherwise the resource id is resolved with
        // getString.
        layout.error = state.error?.let { getString(it) }
    }
}
