/*
 * Shows the confirmation step of the password-recovery flow. It reads the chosen recovery method,
 * the switch-button state and support-call events from a ForgotPasswordViewModel, and sends button
 * taps back to that same model. The model is looked up in the parent fragment's scope, so this
 * screen shares state with the sibling steps hosted by that parent. All observers and click
 * listeners are registered in onViewCreated.
 */
package cl.reign.smu.sso.ui.forgotpassword

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.ForgotPasswordConfirmInfoFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Type
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForgotPasswordConfirmInfoFragment : BaseFragment<ForgotPasswordConfirmInfoFragmentBinding, ForgotPasswordViewModel>() {

    /**
     * The model is resolved lazily from the parent fragment, so it must first be read while this
     * fragment has a parent; requireParentFragment throws otherwise.
     */
    override val viewModel: ForgotPasswordViewModel by lazy {
        requireParentFragment().getViewModel<ForgotPasswordViewModel>()
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?): ForgotPasswordConfirmInfoFragmentBinding =
        ForgotPasswordConfirmInfoFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {

            observe(selectedMethod) { method ->
                binding.apply {
                    message.text = getString(
                            R.string.sso_forgot_password_confirm_info_subtitle,
                            getString(when (method.type) {
                                Type.SMS -> R.string.sso_forgot_password_confirm_info_phone
                                Type.EMAIL -> R.string.sso_forgot_password_confirm_info_email
                            })
                    )
                }
            }

            observe(showSwitchButton) { (show, message) ->
                binding.switchButton.apply {
                    isVisible = show
                    // A null message keeps the button's current text, so only its visibility
                    // changes.
                    if (message != null)
                        setText(message.value)
                }
            }

            observeEvent(callToSupport) {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${getString(R.string.sso_forgot_password_confirm_info_phone_number)}")
                }

                // If no installed app handles ACTION_DIAL, the tap does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            }

            binding.callButton.setOnClickListener { onCallClicked() }
            binding.confirmButton.setOnClickListener { onConfirmInfoClicked() }
            binding.switchButton.setOnClickListener { onSwitchClicked() }
        }
    }
}
