/*
 * Parses n and m, then renders m as a percentage followed by n as an ordinal;
 * CombinationTakeNBuilder sends second values below 100 here.
 */
package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.core.extensions.toOrdinal
import com.mimera.unimarc.home.data.coupon.Technique

class CombinationTakeNPercentage(values: String) : Technique() {
    private val n: Int
    private val m: Int

    init {
        val split = values.splitTechnique()
        n = split[0].toInt()
        m = split[1].toInt()
    }

    override fun getString(): String {
        return String
            .format(FormatConstants.COMBINATION_TAKE_N_PERCENTAGE, m, n.toOrdinal())
    }
}
