/*
 * Email check contract; the change variant also reports its result to a view.
 */
package com.mimera.core.util.emailvalidator

interface EmailValidatorDelegate {
    fun validateEmail(email: String): EmailValidType
    fun validateEmailChange(email: String): EmailValidType
}
