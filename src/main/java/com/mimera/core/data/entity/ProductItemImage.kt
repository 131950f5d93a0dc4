/*
 * Gson model of an image: JSON keys imageId, imageLabel and imageUrl fill id, label and url.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductItemImage(
    @SerializedName("imageId")
    val id: String,
    @SerializedName("imageLabel")
    val label: String,
    @SerializedName("imageUrl")
    val url: String
) : Serializable
