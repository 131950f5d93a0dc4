/*
 * Serializable address record where every field defaults to null, so callers may supply any
 * subset.
 */
package com.mimera.core.data.entity

import java.io.Serializable

data class AddressInfo(
    val placeId: String? = null,
    val apartment: String? = null,
    val placeDetail: Address? = null,
    val id: String? = null
) : Serializable
