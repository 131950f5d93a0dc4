/*
 * Serializes line cap styles to JSON as their declaration index, so none writes 0.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonValue

enum class RLineCap {
    none,
    butt,
    round,
    square;

    @JsonValue
    fun get(): Int = ordinal
}
