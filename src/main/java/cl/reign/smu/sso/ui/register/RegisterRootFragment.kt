/*
 * Hosts the registration flow. It owns the RegisterViewModel that child fragments fetch through
 * requireParentFragment, seeds that model from the ARG_INFO argument, and swaps children into
 * R.id.container as the model emits screens. It also turns limit-exceeded and message events from
 * the model into dialogs.
 */
package cl.reign.smu.sso.ui.register

import android.os.Bundle
import android.view.View
import cl.reign.smu.sso.R
import cl.reign.smu.sso.extensions.navigateTo
import cl.reign.smu.sso.extensions.show
import cl.reign.smu.sso.extensions.showRetryErrorDialog
import cl.reign.smu.sso.ui.ContainerFragment
import cl.reign.smu.sso.ui.forgotpassword.util.Duration
import cl.reign.smu.sso.ui.register.util.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RegisterRootFragment : ContainerFragment<RegisterViewModel>() {

    override val viewModel: RegisterViewModel by viewModel()

    override fun getTitle(): Int = R.string.sso_sign_up_title

    override fun onCreate(savedInstanceState: Bundle?) {
        // The argument is read with a safe cast, so a missing or non-String value skips init. When
        // the value is present, init runs on every onCreate, recreation included.
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("ARG_INFO") as? String)?.let { viewModel.init(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvent(viewModel.navigateToScreen) {
            val fragmentManager = childFragmentManager
            // Only INFO_STEPS and PIN change the child fragment; any other Screen value is ignored
            // here.
            when (it) {
                Screen.INFO_STEPS -> fragmentManager.navigateTo(
                    RegisterStepsFragment::class,
                    R.id.container,
                    true,
                    null
                )
                Screen.PIN -> fragmentManager.navigateTo(
                    RegisterPinFragment::class,
                    R.id.container,
                    true,
                    null
                )
                else -> {}
            }
        }

        observeEvent(viewModel.showLimitExceededError) { it: Duration -> showRetryErrorDialog(it) }

        // The dialog's callback is onLoginClicked, the same handler the steps screen's sign-in
        // button calls.
        observeEvent(viewModel.showDialogMessage) { show(it, viewModel::onLoginClicked) }
    }
}
