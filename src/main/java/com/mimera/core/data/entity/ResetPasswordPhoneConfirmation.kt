/*
 * Groups rut, code and password; all three are non-null Strings.
 */
package com.mimera.core.data.entity

class ResetPasswordPhoneConfirmation(
    val rut: String,
    val code: String,
    val password: String
)
