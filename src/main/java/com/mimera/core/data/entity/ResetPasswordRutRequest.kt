/*
 * Holds rut and documentNumber; documentType is "cedula" unless the caller passes another value.
 */
package com.mimera.core.data.entity

class ResetPasswordRutRequest(
    val rut: String,
    val documentNumber: String,
    val documentType: String = "cedula"
)
