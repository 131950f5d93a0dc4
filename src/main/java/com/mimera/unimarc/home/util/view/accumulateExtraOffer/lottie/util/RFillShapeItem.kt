/*
 * Fill shape item with a keyframed colour and opacity. The fill rule defaults to nonZeroWinding,
 * which is written as 1.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import unnamed.Vector1D
import unnamed.Vector4D

/**
 * The order leaves out nm. Name defaults to null, which toJackson drops, while hidden defaults to
 * false rather than null.
 */
@JsonPropertyOrder("ty", "hd", "r", "o", "c")

class RFillShapeItem(
    @get:JsonProperty("c")
    var colour: RKeyFrameGroup<Vector4D>,
    @get:JsonProperty("o")
    var opacity: RKeyFrameGroup<Vector1D>,
    @get:JsonProperty("r")
    var fillRule: FillRule = FillRule.nonZeroWinding,
    type: RShapeItemType = RShapeItemType.fill,
    name: String? = null,
    hidden: Boolean = false,
) : RShapeItem(
    type = type,
    name = name,
    hidden = hidden
)
