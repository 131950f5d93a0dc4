/*
 * Classifies an email string, and on change also pushes the matching state to an
 * EmailValidatorHandler. The checks run in order: blank input, then a non-alphanumeric last
 * character before the first @, then the extension's format check.
 */
package com.mimera.core.util.emailvalidator

import com.mimera.core.extensions.validateEmail

class EmailValidatorPresenterDelegate(private val view: EmailValidatorHandler) : EmailValidatorDelegate {

    override fun validateEmail(email: String): EmailValidType {
        return when {
            email.isBlank() -> EmailValidType.EMPTY
            email.split("@").firstOrNull()?.lastOrNull()?.isLetterOrDigit() == false -> EmailValidType.INVALID_DOT
            email.validateEmail() -> EmailValidType.VALID
            else -> EmailValidType.INVALID
        }
    }

    override fun validateEmailChange(email: String): EmailValidType {
        // apply hands back the computed type unchanged after notifying the view.
        return validateEmail(email).apply {
            when (this) {
                EmailValidType.VALID -> view.showEmailValid()
                EmailValidType.EMPTY -> view.clearEmailIcon()
                EmailValidType.INVALID -> view.showEmailInvalid()
                EmailValidType.INVALID_DOT -> view.showEmailDotError()
                else -> {
                }
            }
        }
    }
}
