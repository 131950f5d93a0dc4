/*
 * Holds the values a big-coupon view shows: coupon text, pricing technique, optional deepening
 * data, expiry, image, activation-button mode, share link and user or coupon flags. As a data
 * class it has value equality and copy(), so states can be compared or derived.
 */
package com.mimera.unimarc.home.util.view.bigcoupon

import com.mimera.unimarc.home.data.coupon.LineThroughLine
import com.mimera.unimarc.home.data.coupon.TechniqueType
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton

/**
 * showShare is the only parameter with a default, so every other value, nullable ones included,
 * must be passed when constructing.
 */
data class ViewState(
    val title: String,
    val technique: TechniqueType,
    val hasDeepening: Boolean,
    val depthTitle: String?,
    val depthTechnique: TechniqueType?,
    val unitPrice: String?,
    val description: String,
    val expirationDate: Long,
    val image: String?,
    val mode: ActivateCouponButton.Mode,
    val showShare: Boolean = false,
    val canBeActivated: Boolean,
    val requestActivateConfirm: Boolean,
    val shareLink: String?,
    val isDummy: Boolean,
    val couponId: String,
    val isFromCatalog: Boolean,
    val changePrefix: Boolean,
    val isUnicardUser: Boolean,
    val isUnicardExclusive: Boolean,
    val lineThroughLines: List<LineThroughLine>,
)
