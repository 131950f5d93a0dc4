/*
 * Parses two integers n and m and renders them as "n x m"; for example, n=3 and m=2 gives "3 x 2".
 */
package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.unimarc.home.data.coupon.Technique

class CombinationNxMDiscount(values: String) : Technique() {
    private val n: Int
    private val m: Int

    init {
        val split = values.splitTechnique()
        n = split[0].toInt()
        m = split[1].toInt()
    }

    override fun getString(): String {
        return String
            .format(FormatConstants.COMBINATION_NXM_DISCOUNT, n, m.toString())
    }
}
