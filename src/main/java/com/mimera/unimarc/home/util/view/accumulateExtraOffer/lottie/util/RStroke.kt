/*
 * Describes a stroke style for a shape as Lottie data for Jackson: opacity, colour and width are
 * keyframe groups, while type, name and hidden are handed up to RShapeItem, with type defaulting
 * to stroke.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

import unnamed.Vector1D
import unnamed.Vector4D

/**
 * Jackson writes the listed keys in this order, and any property it finds that is not listed comes
 * after them; line cap and join default to round and the miter limit to 4.0.
 */
@JsonPropertyOrder("ty", "nm", "hd", "o", "c", "w", "lc", "lj", "ml")
class RStroke(
    @get:JsonProperty("o")
    val opacity : RKeyFrameGroup<Vector1D>,
    @get:JsonProperty("c")
    val color: RKeyFrameGroup<Vector4D>,
    @get:JsonProperty("w")
    val width: RKeyFrameGroup<Vector1D>,
    type: RShapeItemType = RShapeItemType.stroke,
    name: String? = null,
    hidden: Boolean? = null,
    @get:JsonProperty("lc")
    val lineCap: RLineCap = RLineCap.round,
    @get:JsonProperty("lj")
    val lineJoin: RLineJoin = RLineJoin.round,
    @get:JsonProperty("ml")
    val miterLimit: Double = 4.0
): RShapeItem(type, name, hidden)
