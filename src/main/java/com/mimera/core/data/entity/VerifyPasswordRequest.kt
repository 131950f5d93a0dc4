/*
 * Wraps one password string in a request object.
 */
package com.mimera.core.data.entity

data class VerifyPasswordRequest(val password: String) {
}
