/*
 * Writes matte modes to JSON as ordinals, so invert becomes 2; reordering entries changes output.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonValue

enum class RMatteType {
    none,
    add,
    invert,
    unknown;

    @JsonValue
    fun toValue(): Int = ordinal
}
