/*
 * Holder for a coupon tab's title and coupons, defaulting goToPosition to -1, microcopy to an
 * empty string resource and banner to null.
 */
package com.mimera.unimarc.home.coupons.util

import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.coupon.Coupon

class CouponsTab(
    val title: String,
    val coupons: List<Coupon>,
    val goToPosition: Int = -1,
    val microcopyResource: Int = R.string.empty,
    val banner: String? = null
)
