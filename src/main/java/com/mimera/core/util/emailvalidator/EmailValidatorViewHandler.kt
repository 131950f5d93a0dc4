/*
 * Shows email validation states on a FormInput: string-resource errors for the dot and invalid
 * cases, a valid marker, and clearing for empty input.
 */
package com.mimera.core.util.emailvalidator

import com.mimera.core.R
import com.mimera.core.util.view.FormInput

class EmailValidatorViewHandler(private val emailInput: FormInput) : EmailValidatorHandler {

    override fun showEmailDotError() {
        emailInput.showError(R.string.email_dot_error_message)
    }

    /**
     * Used for EMPTY, so blank input shows neither an error nor a valid state.
     */
    override fun clearEmailIcon() {
        emailInput.clearError()
    }

    override fun showEmailInvalid() {
        emailInput.showError(R.string.email_invalid)
    }

    override fun showEmailValid() {
        emailInput.showValid()
    }
}
