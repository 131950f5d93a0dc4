/*
 * Holds rut, phone and firebaseIdToken, plus an email that may be null.
 */
package com.mimera.core.data.entity

class RegisterFirebaseRequest(
    val rut: String,
    val phone: String,
    val email: String?,
    val firebaseIdToken: String
)
