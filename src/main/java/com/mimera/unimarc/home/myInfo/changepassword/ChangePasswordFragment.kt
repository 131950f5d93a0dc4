/*
 * Provides the concrete change-password screen, which gets its presenter from Koin and shows the
 * rule message area. It uses its own error texts for the confirm and old fields. It renders the
 * password rule results as lines, each led by a pass or fail icon.
 */
package com.mimera.unimarc.home.myInfo.changepassword

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View

import cl.reign.smu.sso.ui.forgotpassword.util.PasswordRuleValidation

import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R

import org.koin.core.parameter.parametersOf

class ChangePasswordFragment : ChangePasswordBaseFragment<ChangePasswordContract.Presenter>(),
    ChangePasswordContract.View {

    /**
     * The lookup runs in onCreate so the presenter is bound before the base onViewCreated takes
     * method references to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter attaches itself to this view when it is created
        getKoin().scopeRegistry.rootScope.get<ChangePasswordContract.Presenter>(
            ChangePasswordContract.Presenter::class,
            null
        ) { parametersOf(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.message.toggleVisibility(true)
    }

    override fun showConfirmPasswordError(show: Boolean) {
        if (show) {
            binding.confirmPasswordLayout.showError(R.string.confirm_pass_not_match)
        } else {
            binding.confirmPasswordLayout.clearError()
        }
    }

    override fun showOldPasswordError(show: Boolean) {
        if (show) {
            binding.oldPasswordLayout.showError(R.string.pass_length_invalid)
        } else {
            binding.oldPasswordLayout.clearError()
        }
    }

    override fun updateRules(ruleValidation: List<PasswordRuleValidation>) {
        val message = binding.message
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.sso_forgot_password_password_title_rule))
        // This single space is the placeholder that the first rule's icon span covers.
        builder.append(ICON_POSITION)
        // Each rule puts its icon over the builder's last character, then appends text ending in a
        // space that becomes the next slot. Two rules give the title, an icon, " A\n", an icon, "
        // B\n" and a trailing space with no icon.
        ruleValidation.forEach { rule ->
            builder.setSpan(
                ImageSpan(
                    requireContext(),
                    if (rule.valid) R.drawable.ic_sso_rule_succes else R.drawable.ic_sso_rule_fail,
                    DynamicDrawableSpan.ALIGN_BASELINE
                ),
                builder.length - 1,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(String.format(RULE_LINE_FORMAT, getString(rule.rule.text)))
        }
        message.text = builder
    }
    companion object {
        private const val ICON_POSITION = " "
        private const val RULE_LINE_FORMAT = " %s\n "
    }
}
