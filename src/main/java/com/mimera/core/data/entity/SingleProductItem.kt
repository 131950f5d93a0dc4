package com.mimera.core.data.entity

import java.io.Serializable

/**
 * Describes a product by id, display name and image reference.
 */
data class SingleProductItem(
    val id: String,
    val name: String,
    val image: String
) : Serializable
