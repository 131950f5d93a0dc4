/*
 * Feeds strings to the email validator delegate, using a handler that records which view callback
 * ran. validateEmail returns the classification: blank input is EMPTY, and a dot or underscore
 * just before the @ is INVALID_DOT. A domain without a dot, or a second @, is INVALID.
 * validateEmailChange calls exactly one handler method for each input, in input order.
 */
package com.mimera.core.util.emailvalidator

import org.junit.Assert.assertEquals
import org.junit.Test

class EmailValidatorPresenterDelegateTest {

    /**
     * Written by the handler and read by the assertions. A new list exists for each test, because
     * JUnit creates a new instance per test.
     */
    private val shown = mutableListOf<String>()

    private val delegate = EmailValidatorPresenterDelegate(object : EmailValidatorHandler {
        override fun showEmailDotError() { shown += "dot" }
        override fun showEmailInvalid() { shown += "invalid" }
        override fun showEmailValid() { shown += "valid" }
        override fun clearEmailIcon() { shown += "clear" }
    })

    @Test
    fun emailIsJudgedByItsLocalPartAndDomain() {
        assertEquals(EmailValidType.EMPTY, delegate.validateEmail("  "))
        assertEquals(EmailValidType.INVALID_DOT, delegate.validateEmail("juan.@correo.cl"))
        assertEquals(EmailValidType.VALID, delegate.validateEmail("juan.perez@correo.cl"))
        assertEquals(EmailValidType.INVALID, delegate.validateEmail("juan@correo"))
        assertEquals(EmailValidType.INVALID, delegate.validateEmail("juan@perez@correo.cl"))
    }

    @Test
    fun eachChangeTellsTheViewItsResult() {
        // The four inputs map to clear, dot error, valid and invalid, in that order.
        listOf("", "ana_@x.cl", "ana@x.cl", "ana@x").forEach { delegate.validateEmailChange(it) }
        assertEquals(listOf("clear", "dot", "valid", "invalid"), shown)
    }
}
