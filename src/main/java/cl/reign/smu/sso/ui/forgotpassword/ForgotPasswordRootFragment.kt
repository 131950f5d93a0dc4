/*
 * Hosts the forgot-password flow as a container whose child screens are swapped into
 * R.id.container. On creation a String argument seeds the view model. Once the view exists, the
 * fragment reacts to view-model events: navigation events pick a child fragment, limit-exceeded
 * events open a retry dialog, and message events open a dialog whose action calls back into the
 * view model. Child fragments are found and popped by their class name, so their tags and back
 * stack entries must use that name.
 */
package cl.reign.smu.sso.ui.forgotpassword

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import cl.reign.smu.sso.R
import cl.reign.smu.sso.extensions.navigateTo
import cl.reign.smu.sso.extensions.show
import cl.reign.smu.sso.extensions.showRetryErrorDialog
import cl.reign.smu.sso.ui.ContainerFragment
import cl.reign.smu.sso.ui.forgotpassword.util.Screen
import cl.reign.smu.sso.ui.util.MessageDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordRootFragment : ContainerFragment<ForgotPasswordViewModel>() {

    override val viewModel: ForgotPasswordViewModel by viewModel()

    override fun getTitle() = R.string.sso_forgot_password_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("ARG_INFO") as? String)?.let { viewModel.init(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvent(viewModel.navigateToScreen) { screen ->
            val childFragmentManager = childFragmentManager
            when (screen) {
                Screen.MAIN -> {
                    childFragmentManager.navigateTo(ForgotPasswordFragment::class, R.id.container, true, null)
                }
                Screen.CONFIRM -> {
                    // Going back to a screen already shown pops the screens after it
                    if (childFragmentManager.findFragmentByTag(ForgotPasswordConfirmInfoFragment::class.java.name) != null) {
                        // Popping the PIN entry inclusively removes the PIN screen and any screen
                        // added after it, so the existing confirm-info screen is shown again
                        // instead of a second copy being added.
                        childFragmentManager.popBackStack(ForgotPasswordPinFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } else {
                        childFragmentManager.navigateTo(ForgotPasswordConfirmInfoFragment::class, R.id.container, true, null)
                    }
                }
                Screen.PIN -> {
                    if (childFragmentManager.findFragmentByTag(ForgotPasswordPinFragment::class.java.name) != null) {
                        // Same rule one step later: popping the password entry inclusively returns
                        // to the PIN screen already on the stack.
                        childFragmentManager.popBackStack(ForgotPasswordEnterPasswordFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } else {
                        childFragmentManager.navigateTo(ForgotPasswordPinFragment::class, R.id.container, true, null)
                    }
                }
                Screen.PASSWORD -> {
                    childFragmentManager.navigateTo(ForgotPasswordEnterPasswordFragment::class, R.id.container, true, null)
                }
                else -> Unit
            }
        }

        observeEvent(viewModel.showLimitExceededError) { showRetryErrorDialog(it) }

        observeEvent(viewModel.showDialogMessage) {
            show(
                it,
                when (it) {
                    // Expired or failed OTP dialogs offer to request a new code; every other
                    // message dialog sends the user toward registration.
                    MessageDialog.OTP_EXPIRED_FORGOT_PASSWORD, MessageDialog.OTP_ERROR_FORGOT_PASSWORD -> viewModel::onRequestNewCodeClicked
                    else -> viewModel::onGoToRegisterClicked
                }
            )
        }
    }
}
