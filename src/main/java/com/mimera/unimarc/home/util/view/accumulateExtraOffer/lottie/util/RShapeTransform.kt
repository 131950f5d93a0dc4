/*
 * Holds a shape group's animated transform: anchor, position, scale, rotation, opacity, skew and
 * skew axis, each a keyframe group. They are written in the listed key order after ty, nm and hd.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

import unnamed.Vector1D
import unnamed.Vector3D

/**
 * hidden defaults to false here, not null as in the base class, so hd is written as false unless
 * the caller sets it.
 */
@JsonPropertyOrder(value = ["ty", "nm", "hd", "a", "p", "s", "r", "o", "sk", "sa"])
class RShapeTransform(
    @get:JsonProperty("a")
    var anchor: RKeyFrameGroup<Vector3D>,
    @get:JsonProperty("p")
    var position: RKeyFrameGroup<Vector3D>,
    @get:JsonProperty("s")
    var scale: RKeyFrameGroup<Vector3D>,
    @get:JsonProperty("r")
    var rotation: RKeyFrameGroup<Vector1D>,
    @get:JsonProperty("o")
    var opacity: RKeyFrameGroup<Vector1D>,
    @get:JsonProperty("sk")
    var skew: RKeyFrameGroup<Vector1D>,
    @get:JsonProperty("sa")
    var skewAxis: RKeyFrameGroup<Vector1D>,
    type: RShapeItemType = RShapeItemType.transform,
    name: String? = null,
    hidden: Boolean = false,
    ) : RShapeItem(type, name, hidden)
