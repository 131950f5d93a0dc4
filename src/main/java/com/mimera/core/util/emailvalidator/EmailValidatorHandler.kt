/*
 * View callbacks for the email states: three for errors or validity, plus one that clears.
 */
package com.mimera.core.util.emailvalidator

interface EmailValidatorHandler {
    fun showEmailDotError()
    fun showEmailInvalid()
    fun showEmailValid()
    fun clearEmailIcon()
}
