/*
 * Serializes line join styles to JSON as ordinals, so miter writes 1.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonValue

enum class RLineJoin {
    none,
    miter,
    round,
    bevel;

    @JsonValue
    fun get(): Int = ordinal
}
