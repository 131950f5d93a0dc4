/*
 * Holds one password string; as a data class, equal passwords mean equal objects.
 */
package com.mimera.core.data.entity

data class NewPasswordRequest(val password: String)
