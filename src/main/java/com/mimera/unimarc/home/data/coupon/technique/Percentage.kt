/*
 * Renders the whole string as an integer percentage, so "15" gives "15% descuento"; non-numeric
 * input throws when rendered.
 */
package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.unimarc.home.data.coupon.Technique

data class Percentage(private val values: String) : Technique() {
    override fun getString(): String {
        return String.format(FormatConstants.PERCENTAGE, values.toInt())
    }
}
