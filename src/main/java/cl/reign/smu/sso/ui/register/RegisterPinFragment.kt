/*
 * Shows the PIN step of registration inside a parent fragment and hands itself, its clipboard
 * delegate and the parent's shared RegisterViewModel to PinFragment once the view exists.
 */
package cl.reign.smu.sso.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.databinding.ForgotPasswordPinFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.util.OtpClipboardHelper
import cl.reign.smu.sso.ui.util.PinFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class RegisterPinFragment(
    otpClipboardHelper: OtpClipboardHelper
) : BaseFragment<ForgotPasswordPinFragmentBinding, RegisterViewModel>(), OtpClipboardHelper by otpClipboardHelper {

    // Shares the RegisterViewModel of the parent fragment
    override val viewModel: RegisterViewModel by lazy { requireParentFragment().getViewModel<RegisterViewModel>() }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ForgotPasswordPinFragmentBinding =
        ForgotPasswordPinFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed twice, once as host and once as the OtpClipboardHelper it
        // implements through the constructor argument. The lazy viewModel is first read here, so
        // this fragment must already have a parent.
        PinFragment.addPinFragment(this, this, viewModel)
    }
}
