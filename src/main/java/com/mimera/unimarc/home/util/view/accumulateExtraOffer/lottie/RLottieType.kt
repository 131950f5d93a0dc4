/*
 * RAnimation writes this type under "ddd". Jackson emits the ordinal, so type2d is 0 and type3 is
 * 1.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie

import com.fasterxml.jackson.annotation.JsonValue

enum class RLottieType {
    type2d,
    type3;

    @JsonValue
    fun get(): Int = ordinal
}
