/*
 * Holds a layer-level transform as keyframe groups under short Lottie keys, with a 3D scale and
 * extra skew fields. RSimple builds one for its dash layer with position at half its 343 by 100
 * size, giving (171.5, 50, 0), so the dash sits at the centre.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

import unnamed.Vector1D
import unnamed.Vector3D

/**
 * The keys sk and sa are not in this list, so Jackson writes them after all the listed keys.
 */
@JsonPropertyOrder("a", "s", "r", "o", "p", "px", "py", "rz")
class RTransformLayer(
    @get:JsonProperty("a")
    val anchor: RKeyFrameGroup<Vector3D>,
    @get:JsonProperty("s")
    val scale: RKeyFrameGroup<Vector3D>,
    @get:JsonProperty("r")
    val rotation: RKeyFrameGroup<Vector1D>,
    @get:JsonProperty("o")
    val opacity: RKeyFrameGroup<Vector1D>,
    @get:JsonProperty("p")
    val position: RKeyFrameGroup<Vector3D>? = null,
    @get:JsonProperty("px")
    val positionX: RKeyFrameGroup<Vector1D>? = null,
    @get:JsonProperty("py")
    val positionY: RKeyFrameGroup<Vector1D>? = null,
    @get:JsonProperty("rz")
    val rotationZ: RKeyFrameGroup<Vector1D>? = null,
    @get:JsonProperty("sk")
    val skew: RKeyFrameGroup<Vector1D>? = null,
    @get:JsonProperty("sa")
    val skewAxis: RKeyFrameGroup<Vector1D>? = null,
    // Passed as null by every caller; nothing is written for it.
    @Suppress("UNUSED_PARAMETER") a: Any? = null
)
