/*
 * Tracks a password and its confirmation, both trimmed. Each password change re-checks every
 * PasswordRule regex and republishes the rule list, while confirmation changes publish a mismatch
 * flag. isPasswordValid combines both streams into one Boolean.
 */
package cl.reign.smu.sso.ui.util.passwordelegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import cl.reign.smu.sso.ui.forgotpassword.util.PasswordRule
import cl.reign.smu.sso.ui.forgotpassword.util.PasswordRuleValidation

class PasswordViewModelDelegateImp : PasswordViewModelDelegate {

    /**
     * Starts with one entry per PasswordRule, all marked unmet, so the list is non-null before any
     * input; the !! reads below rely on that.
     */
    private val _rules = MutableLiveData(PasswordRule.values().map {
        PasswordRuleValidation(it, false)
    })
    private val _showConfirmationError = MutableLiveData(false)

    override val ruleValidation: LiveData<List<PasswordRuleValidation>> = _rules

    override val showConfirmationError: LiveData<Boolean> = _showConfirmationError

    private var _password: String = ""

    override val password: String
        get() = _password

    private var _passwordConfirmation: String = ""

    override val passwordConfirmation: String
        get() = _passwordConfirmation

    override fun isPasswordValid(): LiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()

        result.value = false

        // Recomputed whenever the rule list or the mismatch flag emits. The result is true only
        // when every rule passes and the trimmed password equals the trimmed confirmation.
        result.addSource(ruleValidation) { _ ->
            result.value = (ruleValidation.value!!.all { it.valid }) && (password == passwordConfirmation)
        }

        result.addSource(showConfirmationError) { _ ->
            result.value = (ruleValidation.value!!.all { it.valid }) && (password == passwordConfirmation)
        }

        return result
    }

    override fun onPasswordChanged(newPassword: String) {
        _password = newPassword.trim()

        // Each entry's valid flag is updated in place, and the resulting list is assigned back, so
        // observers of the rule list receive an update.
        _rules.value = ruleValidation.value!!.map { data ->
            data.valid = data.rule.regex.matches(_password)

            data
        }

        // The mismatch flag is only refreshed once a confirmation has been entered, so no error
        // appears while the password is first being typed.
        if (_passwordConfirmation.isNotEmpty()) {
            _showConfirmationError.value = _passwordConfirmation != _password
        }
    }

    override fun onConfirmationChanged(confirmation: String) {
        _passwordConfirmation = confirmation.trim()
        // postValue delivers the flag later on the main thread, so the mismatch error and
        // isPasswordValid update asynchronously.
        _showConfirmationError.postValue(_passwordConfirmation != password)
    }
}
