/*
 * Immutable holder of one offer's display data: identity, texts, technique, images, expiry as a
 * Long, completion percentage and redemption count.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer

import com.mimera.unimarc.home.data.coupon.TechniqueType

class ViewState(
    val id: String,
    val title: String,
    val technique: TechniqueType,
    val description: String,
    val legal: String,
    val expirationDate: Long,
    val bannerImage: String,
    val iconImage: String,
    val percentComplete: Int,
    val numberRedeemed: Int
)
