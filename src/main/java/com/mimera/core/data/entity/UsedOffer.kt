/*
 * Describes a used offer; with no @SerializedName, Gson matches JSON keys to property names
 * exactly.
 */
package com.mimera.core.data.entity

import java.io.Serializable

data class UsedOffer(
    val id: String,
    val refid: String,
    val idOffer: String,
    val available: Int,
    val actived: Boolean,
    val activedAt: String,
    val status: String,
) : Serializable
