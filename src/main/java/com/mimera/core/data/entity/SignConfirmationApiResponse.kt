package com.mimera.core.data.entity

/**
 * Wraps the single signConfirmation string returned for a sign confirmation.
 */
data class SignConfirmationApiResponse(
    val signConfirmation: String
)
