/*
 * Holds only the exp claim read from the decoded token, in seconds.
 */
package com.mimera.core.util.safetynet

data class Token(
    val exp: Long
)
