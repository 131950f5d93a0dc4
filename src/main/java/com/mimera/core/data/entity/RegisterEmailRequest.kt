/*
 * Plain class holding rut and email; equality is by reference, not by value.
 */
package com.mimera.core.data.entity

class RegisterEmailRequest(
    val rut: String,
    val email: String
)
