/*
 * Drives a change-password form. It keeps one validation entry per PasswordRule, re-checks every
 * entry on each edit of the new password and sends the list to the view. It also shows or hides
 * the errors for the old, new and confirm fields. Each field handler also calls the base
 * presenter's handler, and the checks here read the old and new values through base members.
 * subscribe sends the starting list, with every rule false.
 */
package com.mimera.unimarc.home.myInfo.changepassword

import cl.reign.smu.sso.ui.forgotpassword.util.PasswordRule
import cl.reign.smu.sso.ui.forgotpassword.util.PasswordRuleValidation
import com.mimera.core.extensions.isPasswordLengthValid
import com.mimera.core.extensions.validatePassword
import com.mimera.core.util.safetynet.SafetyNetWrapperContract
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.domain.ChangePasswordUseCase

class ChangePasswordPresenter(
    private val view: ChangePasswordContract.View,
    private val changePassword: ChangePasswordUseCase,
    private val profile: Profile,
    private val safetyNet: SafetyNetWrapperContract
) : ChangePasswordBasePresenter<ChangePasswordContract.View, ChangePasswordContract.Presenter>(
    view,
    changePassword,
    profile,
    safetyNet
), ChangePasswordContract.Presenter {
    /**
     * There is one entry per PasswordRule, in declaration order, and each starts as not valid.
     */
    private var ruleValidation: List<PasswordRuleValidation> =
        PasswordRule.values().map { PasswordRuleValidation(it, false) }

    override fun subscribe() {
        view.updateRules(ruleValidation)
    }

    override fun onPasswordChanged(value: String) {
        if (value != old) view.showPasswordError(false)
        // apply changes each entry in place and returns it, so the new list holds the same objects
        // as the old one.
        ruleValidation = ruleValidation.map {
            it.apply {
                // Each rule is checked against the new value.
                valid = rule.regex.matches(value)
            }
        }
        super.onPasswordChanged(value)
        view.updateRules(ruleValidation)
    }

    override fun onConfirmPasswordChanged(value: String) {
        super.onConfirmPasswordChanged(value)
        // No confirm error is shown while the new password is still null; once it is set, any
        // mismatch shows the error.
        password?.let {
            view.showConfirmPasswordError(value != it)
        }
    }

    override fun onOldPasswordChanged(value: String) {
        super.onOldPasswordChanged(value)
        view.showOldPasswordError(!value.validatePassword(true))
    }

    /**
     * An old password not typed yet counts as empty, so a new password typed first is not valid.
     */
    override fun isPasswordValid(): Boolean =
        ruleValidation.all { it.valid } && old.orEmpty().isPasswordLengthValid(
            true
        ) && super.isPasswordValid()

}
