/*
 * Shows the new-password step of the same recovery flow and shares the parent-scoped
 * ForgotPasswordViewModel with its sibling steps. Password field handling goes to the
 * PasswordViewDelegate given in the constructor. The fragment itself only ties the confirm button
 * to the model and hands its password views to the delegate.
 */
package cl.reign.smu.sso.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.databinding.ForgotPasswordEnterPasswordFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewDelegate
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This fragment has no no-argument constructor, so it can only be recreated through a
 * FragmentFactory that supplies the delegate.
 */
class ForgotPasswordEnterPasswordFragment(passwordViewDelegate: PasswordViewDelegate) :
    BaseFragment<ForgotPasswordEnterPasswordFragmentBinding, ForgotPasswordViewModel>(),
    PasswordViewDelegate by passwordViewDelegate {

    override val viewModel: ForgotPasswordViewModel by lazy {
        requireParentFragment().getViewModel<ForgotPasswordViewModel>()
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ForgotPasswordEnterPasswordFragmentBinding =
        ForgotPasswordEnterPasswordFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The confirm button stays enabled only while the model reports the entered passwords as
        // acceptable.
        observe(viewModel.enableUpdateButton) { enable ->
            binding.confirmButton.isEnabled = enable
        }

        binding.confirmButton.setOnClickListener { viewModel.onConfirmPasswordClicked() }

        // This six-argument onViewCreated belongs to the delegate, not to the fragment's own
        // override, and it receives this fragment as the owner.
        binding.passwordLayout.also { layout ->
            onViewCreated(viewModel, layout.message, layout.passwordText, layout.confirmPasswordText, layout.confirmPassword, this)
        }
    }
}
