/*
 * Holds one product's identifier, integer price, description text and image reference.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.util

data class Product(
    val id: String,
    val price: Int,
    val description: String,
    val image: String
)
