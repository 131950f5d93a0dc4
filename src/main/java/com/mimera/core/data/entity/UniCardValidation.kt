/*
 * Holds one code string; as a data class it compares by value.
 */
package com.mimera.core.data.entity

data class UniCardValidation(val code: String)
