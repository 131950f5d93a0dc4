/*
 * Immutable input for CouponCashView.setState: discount amounts, expiration, activation status,
 * Unicard options and an optional image.
 */
package com.mimera.unimarc.home.home.util.couponcashview

import java.util.Date

class ViewState(
    val discount: Int,
    val amount: Int,
    val expirationDate: Date,
    val used: Boolean,
    val requestActivateConfirm: Boolean,
    val activated: Boolean,
    val unicard: UnicardOptions,
    val image: String?
)
