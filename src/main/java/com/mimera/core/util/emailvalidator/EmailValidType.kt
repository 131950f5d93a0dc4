/*
 * Email check results, each shown by the view handler as its own input-field state.
 */
package com.mimera.core.util.emailvalidator

enum class EmailValidType {
    VALID, INVALID_DOT, INVALID, EMPTY
}
