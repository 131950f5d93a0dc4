/*
 * Holds optional user fields, each defaulting to null, so callers can supply any subset.
 */
package com.mimera.core.data.entity

class SetUserInfoRequest(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val placeId: String? = null,
    val wholesalerCategory: String? = null
)
