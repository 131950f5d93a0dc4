package cl.reign.smu.sso.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import cl.reign.smu.sso.databinding.SsoRegisterPersonalInfoFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.register.util.InputState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * First register step: RUT, name and last names. The view model is the one the steps fragment
 * shares with every step.
 */
internal class RegisterPersonalInfoFragment(
    private val registerViewModel: RegisterViewModel
) : BaseFragment<SsoRegisterPersonalInfoFragmentBinding, RegisterViewModel>() {

    override val viewModel: RegisterViewModel
        get() = registerViewModel

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SsoRegisterPersonalInfoFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.rutInputState) { state ->
            // RutInput keeps its own formatting, so only a different RUT is written back.
            if (binding.rut.value != state.value) binding.rut.value = state.value
            binding.rutInputLayout.showError(state)
        }
        observe(viewModel.nameInputState) { binding.nameInput.show(binding.nameInputLayout, it) }
        observe(viewModel.lastNameInputState) { binding.lastNameInput.show(binding.lastNameInputLayout, it) }

        binding.rut.listener = viewModel::onRutChanged
        binding.nameInput.doOnTextChanged { text, _, _, _ -> viewModel.onNameChanged(text.toString()) }
        binding.lastNameInput.doOnTextChanged { text, _, _, _ -> viewModel.onLastNamesChanged(text.toString()) }
    }

    private fun TextInputLayout.showError(state: InputState) {
        error = state.error?.let { getString(it) }
    }

    /**
     * Writes the kept value back only when it differs, so typing is not echoed into the field.
     */
    private fun TextInputEditText.show(layout: TextInputLayout, state: InputState) {
        if (text.toString() != state.value) setText(state.value)
        layout.showError(state)
    }
}
