/*
 * Picks the take-N variant by the second "*"-separated number: values under 100 are percentages,
 * and 100 and above are currency amounts.
 */
package com.mimera.unimarc.home.data.coupon.technique

import com.mimera.unimarc.home.data.coupon.Technique

object CombinationTakeNBuilder {
    fun build(values: String): Technique {
        val value = values.split("*")[1].toInt()
        return if (value < 100) {
            CombinationTakeNPercentage(values)
        } else {
            CombinationTakeN(values)
        }
    }
}
