/*
 * Shows the PIN step of the missing-info flow with the forgot-password PIN layout, sharing the
 * parent fragment's MissingInfoViewModel. The OtpClipboardHelper given to the constructor is
 * delegated to, so the fragment itself serves as that helper.
 */
package cl.reign.smu.sso.ui.missinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.databinding.ForgotPasswordPinFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.util.OtpClipboardHelper
import cl.reign.smu.sso.ui.util.PinFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class MissingInfoPinFragment(otpClipboardHelper: OtpClipboardHelper) :
    BaseFragment<ForgotPasswordPinFragmentBinding, MissingInfoViewModel>(),
    OtpClipboardHelper by otpClipboardHelper {
    override val viewModel: MissingInfoViewModel by lazy {
        requireParentFragment().getViewModel<MissingInfoViewModel>()
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ForgotPasswordPinFragmentBinding {
        return ForgotPasswordPinFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are this fragment, which is also an OtpClipboardHelper through
        // delegation.
        PinFragment.addPinFragment(this, this, viewModel)
    }
}
