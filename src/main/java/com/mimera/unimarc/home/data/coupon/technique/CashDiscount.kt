/*
 * Parses two integers from the encoded technique string, an amount and then a minimum value; a
 * missing or non-numeric part throws during construction.
 */
package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.unimarc.home.data.coupon.Technique

class CashDiscount(values: String) : Technique() {
    val value: Int
    val minValue: Int

    init {
        val split = values.splitTechnique()
        value = split[0].toInt()
        minValue = split[1].toInt()
    }

    override fun getString(): String {
        return ""
    }
}
