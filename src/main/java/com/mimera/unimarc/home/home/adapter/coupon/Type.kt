package com.mimera.unimarc.home.home.adapter.coupon

/**
 * Adapter to be used options
 */
enum class Type {
    /**
     * The list gets a copy of its first coupon appended.
     */
    MAIN,
    /**
     * Cash coupons are stretched to the parent's height.
     */
    BEST_OFFERS
}
