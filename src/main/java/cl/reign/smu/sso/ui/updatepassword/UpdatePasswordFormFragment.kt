/*
 * Shows the optional update-password form. It loads the old password and access tokens from the
 * fragment arguments into the view model, reflects the view model's submit-enabled state and error
 * events in the layout, and forwards submit and back presses. The password fields are handled by
 * the injected PasswordViewDelegate, whose onViewCreated receives the views of the included
 * password layout.
 */
package cl.reign.smu.sso.ui.updatepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cl.reign.smu.sso.databinding.SsoUpdatePasswordOptionalFragmentBinding
import cl.reign.smu.sso.extensions.popBackStack
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewDelegate

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UpdatePasswordFormFragment(
    passwordViewDelegate: PasswordViewDelegate
): BaseFragment<SsoUpdatePasswordOptionalFragmentBinding, UpdatePasswordFormViewModel>(),
    PasswordViewDelegate by passwordViewDelegate
{

    // Koin supplies this lazily, so the view model is first created when onCreate reads it.
    override val viewModel: UpdatePasswordFormViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // Both keys must be present: requireArguments throws when there are no arguments, and
            // casting a missing value to String or AccessTokens throws.
            viewModel.init(it.getSerializable("old_password") as String, it.getSerializable("tokens") as AccessTokens)
        }

    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SsoUpdatePasswordOptionalFragmentBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            observe(enableSubmitButton) {
                binding.submitButton.isEnabled = it
            }

            observeEvent(showError) {
                binding.errorView.show(it.message, it.type)
            }
        }

        binding.submitButton.setOnClickListener { viewModel.onSubmitClicked() }
        binding.topAppBar.setNavigationOnClickListener { popBackStack() }

        // This call goes through the delegate and connects the message, password and confirmation
        // views to this same view model, with the fragment passed in as well.
        onViewCreated(
            vm = viewModel,
            messageTv = binding.enterPassword.message,
            passwordTextInput = binding.enterPassword.passwordText,
            confirmPasswordTextInput = binding.enterPassword.confirmPasswordText,
            confirmationTextInputLayout = binding.enterPassword.confirmPassword,
            fragment = this
        )
    }
}
