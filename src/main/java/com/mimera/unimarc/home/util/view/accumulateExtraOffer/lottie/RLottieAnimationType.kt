/*
 * Two animation kinds that Jackson serialises as their ordinal: discrete 0, continuous 1.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie

import com.fasterxml.jackson.annotation.JsonValue

enum class RLottieAnimationType {
    discrete,
    continuous;

    @JsonValue
    fun get(): Int = ordinal

}
