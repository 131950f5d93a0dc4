/*
 * Parses a position n and an amount m, then renders n as an ordinal followed by m as a dollar
 * amount; CombinationTakeNBuilder sends amounts of 100 or more here.
 */
package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.core.extensions.toCurrency
import com.mimera.core.extensions.toOrdinal
import com.mimera.unimarc.home.data.coupon.Technique

class CombinationTakeN(values: String) : Technique() {
    private val n: Int
    private val m: Int

    init {
        val split = values.splitTechnique()
        n = split[0].toInt()
        m = split[1].toInt()
    }

    override fun getString(): String {
        return String
            .format(FormatConstants.COMBINATION_TAKE_N, n.toOrdinal(), m.toCurrency())
    }
}
