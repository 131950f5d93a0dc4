/*
 * Shows the pin step of the password reset. It shares the ForgotPasswordViewModel held by the
 * parent fragment with the RUT form. The pin UI itself is built by PinFragment.addPinFragment.
 */
package cl.reign.smu.sso.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.databinding.ForgotPasswordPinFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.util.OtpClipboardHelper
import cl.reign.smu.sso.ui.util.PinFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * [BaseFragment] that provides the pin form to reset the password.
 */
internal class ForgotPasswordPinFragment(
    otpClipboardHelper: OtpClipboardHelper
) : BaseFragment<ForgotPasswordPinFragmentBinding, ForgotPasswordViewModel>(),
    OtpClipboardHelper by otpClipboardHelper {

    override val viewModel by lazy { requireParentFragment().getViewModel<ForgotPasswordViewModel>() }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ForgotPasswordPinFragmentBinding =
        ForgotPasswordPinFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment is passed twice: once as the host and once as the OtpClipboardHelper it
        // implements through the injected helper.
        PinFragment.addPinFragment(this, this, viewModel)
    }
}
