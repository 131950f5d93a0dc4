/*
 * Holds a required rut and a deliveryMedium that may be null.
 */
package com.mimera.core.data.entity

class ResetPasswordRequest(
    val rut: String,
    val deliveryMedium: String?
)
