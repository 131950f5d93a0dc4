/*
 * Describes a rectangle shape item with animated position, roundness and size. It is tagged rc by
 * default and written with the base ty, nm and hd keys first.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

import unnamed.Vector1D
import unnamed.Vector2D
import unnamed.Vector3D

/**
 * Position takes three components, while size takes two.
 */
@JsonPropertyOrder(value = ["ty", "nm", "hd", "d", "p", "r", "s"])
class RRectangleShapeItem(
    @get:JsonProperty("p")
    var position: RKeyFrameGroup<Vector3D>,
    @get:JsonProperty("r")
    var roundness: RKeyFrameGroup<Vector1D>,
    @get:JsonProperty("s")
    var size: RKeyFrameGroup<Vector2D>,
    @get:JsonProperty("d")
    var direction: Int = 1,
    type: RShapeItemType = RShapeItemType.rect,
    name: String? = null,
    hidden: Boolean? = null,
) : RShapeItem(type, name, hidden)
