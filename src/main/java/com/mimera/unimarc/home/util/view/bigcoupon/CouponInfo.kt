/*
 * Holds a coupon's id, share link, catalog and prefix flags.
 */
package com.mimera.unimarc.home.util.view.bigcoupon

data class CouponInfo(
    val id: String,
    val isFromCatalog: Boolean,
    val shareLink: String,
    val shouldChangePrefix: Boolean
)
