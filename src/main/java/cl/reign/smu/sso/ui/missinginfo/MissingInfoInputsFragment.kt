/*
 * Shows the name, last name and email inputs of the missing-info flow and mirrors them into a
 * MissingInfoViewModel owned by the parent fragment. Each edit is sent to onComponentChanged. The
 * view model answers through componentsVisibility, which shows or hides each input layout and sets
 * its error text, and through enableButton, which toggles the continue button. The two Component
 * extensions map each enum value to its binding views, so a new Component needs a branch in both.
 */
package cl.reign.smu.sso.ui.missinginfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.databinding.MissingInfoInputsFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.missinginfo.util.Component
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class MissingInfoInputsFragment :
    BaseFragment<MissingInfoInputsFragmentBinding, MissingInfoViewModel>() {

    override fun shouldHideBackButton(): Boolean {
        return true
    }

    /**
     * Taken from the parent fragment, so this fragment and MissingInfoPinFragment share one
     * instance when they are children of the same parent.
     */
    override val viewModel: MissingInfoViewModel by lazy {
        requireParentFragment().getViewModel<MissingInfoViewModel>()
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MissingInfoInputsFragmentBinding {
        return MissingInfoInputsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            observe(componentsVisibility) { componentsVisibility ->
                componentsVisibility.forEach { nameInputVisibility ->
                    val inputLayout = nameInputVisibility.component.toInputLayout()
                    inputLayout.visibility =
                        if (nameInputVisibility.visible) View.VISIBLE else View.GONE
                    // A null error id clears the layout's error. Otherwise the id is resolved as a
                    // string resource.
                    inputLayout.error = nameInputVisibility.error?.let {
                        getString(it)
                    }

                }
            }

            observe(enableButton) { enabled ->
                binding.continueButton.isEnabled = enabled
            }
        }
        binding.continueButton.setOnClickListener { viewModel.onContinueClicked() }
        // Each Component gets its own watcher that captures that component, so the view model
        // knows which field changed.
        Component.values().forEach { component ->
            component.toInput().addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Sends the field's whole current text, not just the changed part, on every
                    // edit.
                    viewModel.onComponentChanged(component, s.toString())
                }

            })


        }


    }

    private fun Component.toInput(): TextInputEditText =
        when (this) {
            Component.NAME -> binding.nameInput
            Component.LAST_NAME -> binding.lastNameInput
            Component.EMAIL -> binding.emailInput
        }

    private fun Component.toInputLayout(): TextInputLayout =
        when (this) {
            Component.NAME -> binding.nameInputLayout
            Component.LAST_NAME -> binding.lastNameInputLayout
            Component.EMAIL -> binding.emailInputLayout
        }
}
