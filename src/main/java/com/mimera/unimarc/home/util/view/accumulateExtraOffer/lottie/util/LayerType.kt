/*
 * Layer kinds that Jackson writes as ordinals, precomp 0 through text 5, with null_ at 3.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonValue

enum class LayerType {
    precomp,
    solid,
    image,
    null_,
    shape,
    text;

    @JsonValue
    fun toValue(): Int = ordinal
}
