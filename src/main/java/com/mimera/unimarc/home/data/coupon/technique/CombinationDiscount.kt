/*
 * Parses a quantity, a unit price and an optional earlier price, and renders the "Antes" line only
 * when the earlier price exists.
 */
package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.core.extensions.toCurrency
import com.mimera.unimarc.home.data.coupon.Technique

class CombinationDiscount(values: String) : Technique() {
    private val qty: Int
    private val value: Int
    private val before: Int?

    init {
        val split = values.splitTechnique()
        qty = split[0].toInt()
        value = split[1].toInt()
        // A missing or non-numeric third part yields null, which selects the shorter template.
        before = if(split.size >= 3) split[2].toIntOrNull() else null
    }

    override fun getString(): String {
        return String.format(
            if(before != null) FormatConstants.COMBINATION_DISCOUNT_FULL else FormatConstants.COMBINATION_DISCOUNT,
            qty, value.toCurrency(), before?.toCurrency())
    }
}
