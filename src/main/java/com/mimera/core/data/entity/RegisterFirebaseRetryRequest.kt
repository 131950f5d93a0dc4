/*
 * Wraps only firebaseIdToken; as a plain class, it has reference equality.
 */
package com.mimera.core.data.entity

class RegisterFirebaseRetryRequest(
    val firebaseIdToken: String
)
