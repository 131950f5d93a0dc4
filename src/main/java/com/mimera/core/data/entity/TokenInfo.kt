package com.mimera.core.data.entity

/**
 * Wraps a UserProfile under the data property of a token response.
 */
data class TokenInfo(
    val data: UserProfile
)
