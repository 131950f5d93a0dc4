/*
 * Holds the conflict string carried in an error response's meta field.
 */
package com.mimera.core.data.entity

data class Meta(
    val conflict: String,
)
