/*
 * View-model side of the password form: current field values, live rule results and confirmation
 * error state, edit callbacks, and a live validity flag.
 */
package cl.reign.smu.sso.ui.util.passwordelegate

import androidx.lifecycle.LiveData
import cl.reign.smu.sso.ui.forgotpassword.util.PasswordRuleValidation

interface PasswordViewModelDelegate {
    val password: String
    val passwordConfirmation: String
    val ruleValidation: LiveData<List<PasswordRuleValidation>>
    val showConfirmationError: LiveData<Boolean>
    fun onPasswordChanged(newPassword: String)
    fun onConfirmationChanged(confirmation: String)
    fun isPasswordValid(): LiveData<Boolean>
}
