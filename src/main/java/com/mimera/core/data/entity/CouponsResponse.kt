/*
 * Carries the offers, used offers, server hour and optional Unicard options together.
 */
package com.mimera.core.data.entity

data class CouponsResponse(
    val offers: List<Offer>,
    val offersUsed: List<UsedOffer>,
    val serverHour: String,
    val unicardOptions: UnicardOptions?
)
