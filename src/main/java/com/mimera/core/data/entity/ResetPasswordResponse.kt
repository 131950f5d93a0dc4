/*
 * Data class holding destination, deliveryMedium and attributeName; RegisterApiResponse reuses it
 * as codeDelivery.
 */
package com.mimera.core.data.entity

data class ResetPasswordResponse(
    val destination: String,
    val deliveryMedium: String,
    val attributeName: String
)
