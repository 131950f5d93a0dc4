package cl.reign.smu.sso.ui.missinginfo

import android.os.Bundle
import android.view.View
import cl.reign.smu.sso.R
import cl.reign.smu.sso.extensions.navigateTo
import cl.reign.smu.sso.extensions.showRetryErrorDialog
import cl.reign.smu.sso.ui.ContainerFragment
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.missinginfo.util.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MissingInfoRootFragment : ContainerFragment<MissingInfoViewModel>() {
    override fun getTitle(): Int = R.string.sso_missing_info_title

    /**
     * This fragment owns the MissingInfoViewModel; the child screens reach this same instance
     * through requireParentFragment().
     */
    override val viewModel: MissingInfoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val ssoUser = it.getSerializable("ARG_INFO")
            // A missing ARG_INFO, or one that isn't an SsoUser, is ignored and init is not called.
            // This runs in onCreate, before onViewCreated registers the observers. A view model
            // that already holds its components keeps them, so a recreated screen keeps its user.
            if (viewModel.componentsVisibility.value == null && ssoUser != null && ssoUser is SsoUser) {
                viewModel.init(ssoUser)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each target screen is shown in R.id.container of the child fragment manager; any other
        // Screen value does nothing.
        observeEvent(viewModel.navigateToScreen) { screenTarget ->
            childFragmentManager.let {
                when (screenTarget) {
                    Screen.MAIN -> it.navigateTo(
                        MissingInfoInputsFragment::class,
                        R.id.container,
                        true,
                        null
                    )
                    Screen.PIN -> it.navigateTo(
                        MissingInfoPinFragment::class,
                        R.id.container,
                        true,
                        null
                    )
                    else -> {
                    }
                }
            }
        }

        observeEvent(viewModel.showLimitExceededError) {
            showRetryErrorDialog(it)
        }
    }

}
