/*
 * Wraps only rut; as a plain class, instances compare by reference.
 */
package com.mimera.core.data.entity

class RegisterRetryRequest(
    val rut: String
)
