/*
 * Gson model of a product: JSON keys productId and productName fill id and name.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Product(
    @SerializedName("productId")
    val id: String,
    @SerializedName("productName")
    val name: String,
    val items: List<ProductItem>
): Serializable
