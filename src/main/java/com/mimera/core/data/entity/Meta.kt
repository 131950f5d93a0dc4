package com.mimera.core.data.entity

/**
 * Nested under ErrorBody.meta, with conflict kept as a raw string.
 */
internal data class Meta(
    val conflict: String,
)
