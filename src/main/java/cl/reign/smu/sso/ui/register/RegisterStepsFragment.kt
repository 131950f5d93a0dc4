/*
 * Drives the multi-step registration form. The step list from the shared RegisterViewModel becomes
 * fragments resolved from Koin and paged in a pager with swiping disabled, so only the model moves
 * between pages. Observers mirror the model's selected step, button states and login labels onto
 * the views. Clicks and back presses are passed back to the model.
 */
package cl.reign.smu.sso.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.databinding.SsoRegisterStepsFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.register.util.StepsAdapter
import cl.reign.smu.sso.ui.register.util.StepsHeightListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

internal class RegisterStepsFragment : BaseFragment<SsoRegisterStepsFragmentBinding, RegisterViewModel>() {

    // Shares the RegisterViewModel of the parent fragment
    override val viewModel: RegisterViewModel by lazy { requireParentFragment().getViewModel<RegisterViewModel>() }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SsoRegisterStepsFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener { viewModel.onNextClicked() }
        // Swiping is turned off so that page changes come only from selectedStep, which keeps the
        // pager on the model's step index.
        binding.content.isUserInputEnabled = false
        observe(viewModel.steps) {
            binding.steps.totalSteps = it.size
            // Each step's handler.fragment serves as the Koin qualifier. The view model is passed
            // as a parameter, so every step fragment works on this same instance.
            val fragments = it.map { step ->
                getKoin().get<BaseFragment<*, *>>(step.handler.fragment) { parametersOf(viewModel) }
            }
            binding.content.adapter = StepsAdapter(fragments, requireActivity())
            // The height listener receives the same fragment list the adapter pages, so positions
            // line up between them.
            binding.content.registerOnPageChangeCallback(StepsHeightListener(fragments, binding.content))
        }
        observe(viewModel.selectedStep) {
            binding.steps.currentStep = it
            binding.content.setCurrentItem(it)
        }
        observe(viewModel.showLoginLabels) {
            binding.signInButton.visibility = if (it) View.VISIBLE else View.GONE
            binding.signInLabel.visibility = if (it) View.VISIBLE else View.GONE
        }
        observe(viewModel.enableButton) { binding.continueButton.isEnabled = it }
        // The continue and finish buttons are shown in alternation, never both at once.
        observe(viewModel.showFinishButton) {
            binding.continueButton.visibility = if (it) View.GONE else View.VISIBLE
            binding.finishButton.visibility = if (it) View.VISIBLE else View.GONE
        }
        observe(viewModel.enableFinishButton) { binding.finishButton.isEnabled = it }
        binding.finishButton.setOnClickListener { viewModel.onRegisterClicked() }
        binding.signInButton.setOnClickListener { viewModel.onLoginClicked() }
    }

    override fun onBackPressed(): Boolean {
        // On the first page the base class handles back. On any later page the model is asked to
        // go back, and returning true marks the press as consumed.
        return if (binding.content.currentItem == 0) {
            super.onBackPressed()
        } else {
            viewModel.onBackClicked()
            true
        }
    }
}
