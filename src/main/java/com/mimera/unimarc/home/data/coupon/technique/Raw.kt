package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.unimarc.home.data.coupon.Technique

/**
 * The mechanic text shown as it comes, for techniques with no values to format (PLAY).
 */
class Raw(private val values: String) : Technique() {
    override fun getString(): String {
        return values
    }
}
