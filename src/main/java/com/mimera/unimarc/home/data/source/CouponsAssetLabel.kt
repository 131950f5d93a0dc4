/*
 * Holds one coupon label's display data: colors, text, optional image and explanation.
 */
package com.mimera.unimarc.home.data.source

data class CouponsAssetLabel(
    val backgroundColor: String,
    val id: Int,
    val label: String,
    val textColor: String,
    val image: String?,
    val becauseDescription: String,
)
