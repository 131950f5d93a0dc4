/*
 * Builds the shared change-password screen by wiring three input layouts and a continue button to
 * a presenter of type P. Each edit goes to the presenter as it is typed, and the button submits
 * all three current values. The presenter then calls back through the view methods to toggle
 * errors, the loading dialog, the button and navigation. Subclasses supply the presenter and may
 * override the error texts.
 */
package com.mimera.unimarc.home.myInfo.changepassword

import android.os.Bundle
import android.view.View

import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.navigateToMyInfo
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.ChangePasswordFragmentBinding

abstract class ChangePasswordBaseFragment<P : ChangePasswordBaseContract.Presenter> :
    BaseFragment<ChangePasswordFragmentBinding, P>(),
    ChangePasswordBaseContract.View<P> {
    override fun getLayout() = ChangePasswordFragmentBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)
        // Each listener passes every edit to the presenter, which stores the value and recomputes
        // whether the button is enabled.
        binding.passwordLayout.addListener(presenter::onPasswordChanged)
        binding.confirmPasswordLayout.addListener(presenter::onConfirmPasswordChanged)
        binding.oldPasswordLayout.addListener(presenter::onOldPasswordChanged)
        binding.btnContinue.setOnClickEvent(AnalyticsEvent.PROFILE_EDIT_PASSWORD_SAVE_TAPPED) {
            // Reads the fields' text at click time instead of using the presenter's stored copies.
            presenter.onSubmitClicked(
                binding.oldPasswordLayout.getText(),
                binding.passwordLayout.getText(),
                binding.confirmPasswordLayout.getText()
            )
        }
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun showConfirmPasswordError(show: Boolean) {
        if (show) {
            binding.confirmPasswordLayout.showError(R.string.confirm_pass_invalid)
        } else {
            binding.confirmPasswordLayout.clearError()
        }
    }

    override fun showPasswordError(show: Boolean) {
        if (show) {
            binding.passwordLayout.showError(R.string.pass_invalid)
        } else {
            binding.passwordLayout.clearError()
        }
    }

    /**
     * This message is cleared only through showPasswordError(false), the one path here that clears
     * that field's error.
     */
    override fun showNewPasswordDifferentError() {
        binding.passwordLayout.showError(R.string.update_password_old_error)
    }

    override fun showOldPasswordError(show: Boolean) {
        if (show) {
            binding.oldPasswordLayout.showError(R.string.pass_invalid)
        } else {
            binding.oldPasswordLayout.clearError()
        }
    }

    override fun showConfirmPassLengthMessage() {
        binding.confirmPasswordLayout.showError(R.string.pass_invalid)
    }

    override fun enableSubmitButton(enable: Boolean) {
        binding.btnContinue.isEnabled = enable
    }

    override fun goToProfileEditor() {
        // The presenter calls this after it records the result on the profile.
        navigateToMyInfo(true)
    }
}
