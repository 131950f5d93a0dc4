/*
 * Fill rules that Jackson writes as ordinals: none 0, nonZeroWinding 1, evenOdd 2.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonValue

enum class FillRule {
    none,
    nonZeroWinding,
    evenOdd;

    @JsonValue
    fun toValue(): Int = ordinal
}
