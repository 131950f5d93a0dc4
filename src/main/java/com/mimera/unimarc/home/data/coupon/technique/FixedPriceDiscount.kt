/*
 * Parses a price and an optional earlier price, then renders the price alone or with an "Antes"
 * line for the earlier one.
 */
package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.core.extensions.toCurrency
import com.mimera.unimarc.home.data.coupon.Technique

class FixedPriceDiscount(values: String) : Technique() {
    private val value: Int
    private val oldValue: Int?

    init {
        val split = values.splitTechnique()
        value = split[0].toInt()
        // A missing or blank second part means there is no earlier price; non-numeric text in that
        // part throws.
        oldValue = if (split.size > 1 && split[1].isNotBlank()) split[1].toInt() else null
    }

    override fun getString(): String {
        return String
            .format(
                if(oldValue != null) FormatConstants.FIXED_PRICE_DISCOUNT_FULL else FormatConstants.FIXED_PRICE_DISCOUNT,
                value.toCurrency(),
                oldValue?.toCurrency()
            )
    }
}
