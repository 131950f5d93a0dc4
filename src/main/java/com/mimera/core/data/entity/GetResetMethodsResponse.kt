/*
 * Carries the phone and email reset options; either may be null.
 */
package com.mimera.core.data.entity

data class GetResetMethodsResponse(
    val phone: String?,
    val email: String?
)
