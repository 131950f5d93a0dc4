/*
 * Serializes each shape kind as its short code from vl rather than its ordinal, so rect writes rc.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonValue

import java.io.Serializable

enum class RShapeItemType(val vl: String) : Serializable {
    fill("fl"),
    group("gr"),
    rect("rc"),
    transform("tr"),
    ellipse("el"),
    stroke("st");

    @JsonValue
    fun toValue(): String = vl
}
