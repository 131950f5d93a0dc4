/*
 * Shows the password-recovery form where the user enters a RUT and chooses to get the reset by
 * email or by SMS. All form state lives in a ForgotPasswordViewModel taken from the parent
 * fragment. Observers push that state into the views: button enablement, the input error, the end
 * icon and the RUT text. User input goes back to the view model through onRutChanged and the two
 * click handlers.
 */
package cl.reign.smu.sso.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.ForgotPasswordFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewDelegate
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * [BaseFragment] that provides the view to recover the password
 */
internal class ForgotPasswordFragment(
    userIconViewDelegate: UserIconViewDelegate
) : BaseFragment<ForgotPasswordFragmentBinding, ForgotPasswordViewModel>(),
    UserIconViewDelegate by userIconViewDelegate {

    /**
     * Lazy, so requireParentFragment runs only on first use, after the fragment is attached.
     * Scoping to the parent lets sibling fragments under the same parent, such as the pin step,
     * share this instance.
     */
    override val viewModel by lazy { requireParentFragment().getViewModel<ForgotPasswordViewModel>() }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ForgotPasswordFragmentBinding =
        ForgotPasswordFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            observe(enableEmailButton) { binding.emailButton.isEnabled = it }
            observe(enableSMSButton) { binding.smsButton.isEnabled = it }
            observe(showUserError) {
                binding.rutInputLayout.error = if (it) getString(R.string.sso_user_input_error_label) else null
            }
            // changeEndIconMode comes from the injected UserIconViewDelegate, which this class
            // implements by delegation.
            observe(userIconMode) { changeEndIconMode(binding.rutInputLayout, it) }
            // Locks the RUT input while a request is loading, so the value cannot change
            // mid-request.
            observe(isLoading) { binding.rutInput.isEnabled = !it }
            observe(rut) { binding.rutInput.value = it }

            binding.rutInput.listener = viewModel::onRutChanged
            binding.emailButton.setOnClickListener { viewModel.onEmailClicked() }
            binding.smsButton.setOnClickListener { viewModel.onSmsClicked() }
        }
    }
}
