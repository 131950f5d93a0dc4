/*
 * Pairs firebaseIdToken with code; as a plain class, equals compares references only.
 */
package com.mimera.core.data.entity

class RegisterFirebaseConfirmation(
    val firebaseIdToken: String,
    val code: String
)
