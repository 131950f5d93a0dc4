/*
 * Contract for binding the password and confirmation fields, a rule message and a confirmation
 * error to a password view-model delegate once a fragment's view exists.
 */
package cl.reign.smu.sso.ui.util.passwordelegate

import android.widget.TextView
import cl.reign.smu.sso.ui.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

interface PasswordViewDelegate {
    fun onViewCreated(
        vm: PasswordViewModelDelegate,
        messageTv: TextView,
        passwordTextInput: TextInputEditText,
        confirmPasswordTextInput: TextInputEditText,
        confirmationTextInputLayout: TextInputLayout,
        fragment: BaseFragment<*, *>
    )
}
