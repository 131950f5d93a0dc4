/*
 * Flags and an optional link that select the Unicard coupon variant.
 */
package com.mimera.unimarc.home.home.util.couponcashview

data class UnicardOptions(
    val isUnicard: Boolean,
    val isPreApproved: Boolean,
    val url: String?
)
