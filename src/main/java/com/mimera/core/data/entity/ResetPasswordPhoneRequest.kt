/*
 * Holds rut, phone and signContinue; each is nullable, so callers may leave any of them null.
 */
package com.mimera.core.data.entity

class ResetPasswordPhoneRequest(
    val rut: String?,
    val phone: String?,
    val signContinue: String?
)
