/*
 * Wires the password step to the view model. The password fields go to the delegate, the checkbox
 * reports acceptance, and a tappable link at the end of tosText asks the view model to show the
 * terms. The terms arrive as a one-time event carrying the legal documents and open in a bottom
 * sheet.
 */
package cl.reign.smu.sso.ui.register

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.SsoRegisterPasswordInfoFragmentBinding
import cl.reign.smu.sso.extensions.addMultipleSpan
import cl.reign.smu.sso.extensions.createClickSpan
import cl.reign.smu.sso.extensions.getAttr
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.register.util.TosModalBottomSheet
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewDelegate

/**
 * Last register step: the password, its confirmation and the acceptance of the terms of service,
 * which open in a bottom sheet from the link in tosText.
 */
internal class RegisterPasswordInfoFragment(
    private val registerViewModel: RegisterViewModel,
    passwordViewDelegate: PasswordViewDelegate
) : BaseFragment<SsoRegisterPasswordInfoFragmentBinding, RegisterViewModel>(),
    PasswordViewDelegate by passwordViewDelegate {

    /**
     * Returns the constructor's instance, so this step reads and writes the same state as the
     * other steps.
     */
    override val viewModel: RegisterViewModel
        get() = registerViewModel

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SsoRegisterPasswordInfoFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With six arguments this resolves to the delegate's onViewCreated.
        binding.passwordLayout.also { layout ->
            onViewCreated(viewModel, layout.message, layout.passwordText, layout.confirmPasswordText, layout.confirmPassword, this)
        }

        // Every toggle, on or off, is reported, so the view model always knows the current
        // acceptance.
        binding.tos.setOnCheckedChangeListener { _, isChecked -> viewModel.onTosChanged(isChecked) }
        binding.tosText.apply {
            val link = getString(R.string.sso_register_tos_link)
            // The label and the link are joined into one text so the link can be styled and
            // clicked inline.
            text = SpannableStringBuilder(getString(R.string.sso_register_tos_label)).apply {
                append(link)
                // After the append, length is the full text length, so the span covers only the
                // link. For example, a 10-character label and a 5-character link give a span from
                // 10 to 15.
                addMultipleSpan(
                    length - link.length,
                    length,
                    createClickSpan(this@RegisterPasswordInfoFragment.getAttr(R.attr.buttonBgColor), viewModel::onTosShowClicked)
                )
            }
            // Without LinkMovementMethod the TextView does not pass taps to the click span.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Each shown event opens one new sheet. Using childFragmentManager ties the sheet to this
        // fragment.
        observeEvent(viewModel.showTos) { legals ->
            TosModalBottomSheet()
                .apply { setLegals(legals) }
                .show(childFragmentManager, TosModalBottomSheet.TAG)
        }
    }
}
