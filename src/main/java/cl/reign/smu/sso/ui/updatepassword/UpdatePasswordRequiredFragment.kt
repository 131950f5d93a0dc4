/*
 * Shows the form that requires the user to update their password. In onCreate it reads the old
 * password and tokens from its arguments and passes them to the ViewModel. In onViewCreated it
 * links the submit button's enabled state and error display to the ViewModel. It then hands the
 * password input views to the password view delegate.
 */
package cl.reign.smu.sso.ui.updatepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.databinding.SsoUpdatePasswordRequiredFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePasswordRequiredFragment(passwordViewDelegate: PasswordViewDelegate) :
    BaseFragment<SsoUpdatePasswordRequiredFragmentBinding, UpdatePasswordFormViewModel>(),
    PasswordViewDelegate by passwordViewDelegate {

    override val viewModel: UpdatePasswordFormViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if no bundle was set, and a missing key yields null, which makes
        // the non-null cast throw, so callers must supply both "old_password" and "tokens".
        val oldPassword = requireArguments().getSerializable("old_password") as String
        val accessTokens = requireArguments().getSerializable("tokens") as AccessTokens
        // Running this in onCreate means the ViewModel's fields are set before the view exists, so
        // no click can reach onSubmitClicked first.
        viewModel.init(oldPassword, accessTokens)
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SsoUpdatePasswordRequiredFragmentBinding =
        SsoUpdatePasswordRequiredFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.enableSubmitButton) {
            // Only controls how the button looks, because onSubmitClicked checks the same flag
            // again before submitting.
            binding.submitButton.isEnabled = it
        }

        observeEvent(viewModel.showError) {
            binding.errorView.show(it.message, it.type)
        }

        with(binding) {
            submitButton.setOnClickListener {
                viewModel.onSubmitClicked()
            }

            // This call has the delegate's argument list, so it resolves to the delegate's
            // onViewCreated and not Fragment's.
            onViewCreated(
                viewModel,
                enterPassword.message,
                enterPassword.passwordText,
                enterPassword.confirmPasswordText,
                enterPassword.confirmPassword,
                this@UpdatePasswordRequiredFragment
            )
        }
    }
}
