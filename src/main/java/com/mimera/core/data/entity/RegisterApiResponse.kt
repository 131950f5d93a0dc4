/*
 * Registration reply holding sub plus codeDelivery, which reuses the ResetPasswordResponse shape.
 */
package com.mimera.core.data.entity

data class RegisterApiResponse(
    val sub: String,
    val codeDelivery: ResetPasswordResponse
)
