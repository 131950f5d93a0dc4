/*
 * Carries an error response: status, message, conflict meta and an optional error code.
 */
package com.mimera.core.data.entity

data class ErrorBody(
    val statusCode: Int,
    val message: String,
    val meta: Meta,
    val code: ErrorCode?,
)
