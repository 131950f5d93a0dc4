/*
 * Wires a password form to its view-model delegate. Rule results are observed and rendered as one
 * text with a pass or fail icon per rule, and the confirmation error is shown or cleared. Both
 * fields are prefilled from the delegate and then report each edit back. Observers use the
 * fragment's view lifecycle, so they stop when the view is destroyed.
 */
package cl.reign.smu.sso.ui.util.passwordelegate

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.widget.TextView
import cl.reign.smu.sso.R
import cl.reign.smu.sso.ui.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PasswordViewDelegateImp : PasswordViewDelegate {
    override fun onViewCreated(
        vm: PasswordViewModelDelegate,
        messageTv: TextView,
        passwordTextInput: TextInputEditText,
        confirmPasswordTextInput: TextInputEditText,
        confirmationTextInputLayout: TextInputLayout,
        fragment: BaseFragment<*, *>
    ) {

        vm.ruleValidation.observe(fragment.viewLifecycleOwner) { rules ->
            SpannableStringBuilder().apply {
                append(fragment.getString(R.string.sso_forgot_password_password_title_rule))
                // A placeholder space that the first rule's icon will cover.
                append(ICON_POSITION)
                // For example, two rules give: title, a space holding icon one, " rule1\n " with
                // icon two on its last space, then " rule2\n ", whose trailing space stays plain;
                // an empty list shows only the title and a plain space.
                rules.forEach {
                    // The icon replaces the placeholder space at the end of the previous line
                    setSpan(
                        ImageSpan(
                            fragment.requireContext(),
                            if (it.valid) R.drawable.ic_sso_rule_succes else R.drawable.ic_sso_rule_fail,
                            ImageSpan.ALIGN_BASELINE
                        ),
                        length - 1,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(String.format(RULE_LINE_FORMAT, fragment.getString(it.rule.text)))
                }
            }.also {
                // Each emission rebuilds and replaces the whole text.
                messageTv.text = it
            }
        }

        vm.showConfirmationError.observe(fragment.viewLifecycleOwner) { show ->
            confirmationTextInputLayout.error =
                if (show) fragment.getString(R.string.sso_forgot_password_password_password_error) else null
        }

        // Prefilling before adding the watcher keeps the restored value from being sent back as an
        // edit.
        passwordTextInput.setText(vm.password)
        passwordTextInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Reports the full current text on every change.
                vm.onPasswordChanged(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })


        confirmPasswordTextInput.setText(vm.passwordConfirmation)
        confirmPasswordTextInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                vm.onConfirmationChanged(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
    }

    companion object {
        private const val ICON_POSITION = " "
        private const val RULE_LINE_FORMAT = " %s\n "
    }
}
