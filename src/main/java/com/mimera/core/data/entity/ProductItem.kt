/*
 * Gson model of an item: JSON key itemId fills id; name and images keep their keys.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductItem(
    @SerializedName("itemId")
    val id: String,
    val name: String,
    val images: List<ProductItemImage>
): Serializable
