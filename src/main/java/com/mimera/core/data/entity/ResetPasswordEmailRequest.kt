/*
 * Wraps only signContinue, a non-null String; as a plain class, it has reference equality.
 */
package com.mimera.core.data.entity

class ResetPasswordEmailRequest(
    val signContinue: String
)
