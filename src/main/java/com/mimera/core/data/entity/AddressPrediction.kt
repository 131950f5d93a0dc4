/*
 * Address suggestion with non-null primary, secondary and full text, plus an id.
 */
package com.mimera.core.data.entity

data class AddressPrediction(
    val primaryText: String,
    val secondaryText: String,
    val fullText: String,
    val id: String
)
