/*
 * Shows a success screen after sign-in and lets the user link a social identity provider. A
 * provider click goes to SuccessViewModel, which emits launchLoginWith; the fragment then starts
 * sign-in through the delegated AuthHandler. The outcome comes back in onActivityResult, where
 * handleResult reports either a token or an error to the view model. The view model then emits
 * changeToResultMode, and changeMode rebuilds the layout for success or error. The SsoUser
 * argument must reach the view model in onCreate, before any of this runs.
 */
package cl.reign.smu.sso.ui.success

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.SsoSuccessViewBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.success.util.Message
import cl.reign.smu.sso.ui.success.util.ResultMessage
import cl.reign.smu.sso.ui.util.auth.AuthHandler
import cl.reign.smu.sso.ui.util.auth.Idp
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Delegation supplies signInWith and handleResult from the injected handler, so the sign-in flow
 * is not implemented in this class.
 */
class SuccessFragment internal constructor(
    authHandler: AuthHandler
) : BaseFragment<SsoSuccessViewBinding, SuccessViewModel>(),
    AuthHandler by authHandler {

    companion object {
        const val ARG_MESSAGE = "success_arg_message"
        const val ARG_USER = "ARG_INFO"
    }

    override val viewModel: SuccessViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
            ?.getSerializable(ARG_USER)
            ?.let {
                // The view model is initialised only when the argument holds an SsoUser. A missing
                // or differently typed value is skipped without an error.
                if (it is SsoUser) viewModel.init(it)
            }
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the handler's callback decides which path runs: a success hands the token to the
        // view model, and anything else is reported as a provider error.
        handleResult(requestCode, resultCode) { success, token ->
            if (success) viewModel.onTokenReceived(token!!)
            else viewModel.onIdpError()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SsoSuccessViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            (arguments?.getSerializable(ARG_MESSAGE) as? Message)?.let { message ->
                title.setText(message.value)
            }

            socialLayout.loginWithApple.setIdpClickListener(Idp.APPLE)
            socialLayout.loginWithFacebook.setIdpClickListener(Idp.FACEBOOK)
            socialLayout.loginWithGoogle.setIdpClickListener(Idp.GOOGLE)
            confirmButton.setOnClickListener { viewModel.onConfirmClicked() }
        }

        // Passing this fragment lets the sign-in result come back to this fragment's
        // onActivityResult.
        observeEvent(viewModel.launchLoginWith) { idp -> signInWith(idp, this) }

        // The event carries success, but changeMode expects an error flag, so the value is
        // negated.
        observeEvent(viewModel.changeToResultMode) { result ->
            changeMode(!result.wasSuccessful, result.idp, result.resultMessage)
        }
    }

    private fun View.setIdpClickListener(idp: Idp) {
        this.setOnClickListener { viewModel.onLoginWithClicked(idp) }
    }

    private fun changeMode(isError: Boolean, idp: Idp, message: ResultMessage) =
        binding.apply {
            infoLayout.root.visibility = View.GONE
            retryLabel.visibility = if (isError) View.VISIBLE else View.GONE
            icon.setImageResource(if (isError) R.drawable.ic_sso_error else idp.icon)
            // infoLayout is hidden in result mode, so the button is re-anchored under the subtitle
            // to avoid depending on the hidden view.
            confirmButton.updateConstraints { topToBottom = subtitle.id }
            // For example, a failed Google link uses the error format, filled with the label
            // string of Idp.GOOGLE.
            title.text = getString(
                if (isError) R.string.sso_error_firebase_linked_format
                else R.string.sso_success_firebase_linked_format,
                getString(idp.label)
            )
            subtitle.text = getString(message.value)
            socialLayout.root.apply {
                visibility = if (isError) View.VISIBLE else View.GONE
                // On error the provider buttons stay visible below the retry label, so the user
                // can try another provider.
                if (isError) updateConstraints { topToBottom = retryLabel.id }
            }
        }

    private fun View.updateConstraints(update: ConstraintLayout.LayoutParams.() -> Unit) {
        // The cast requires a ConstraintLayout parent and throws otherwise. Assigning layoutParams
        // back makes the view take the new constraints.
        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply(update)
    }
}
