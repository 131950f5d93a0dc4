/*
 * One keyframe: an optional time, a Keyframable value, and optional tangents that RKeyFrameGroup
 * reads when it pairs neighbouring keyframes.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.io.Serializable
import unnamed.Vector2D

@JsonPropertyOrder("a", "k")
class RKeyFrame<T>(
    @get:JsonProperty("a")
    val time: Int?,

    @get:JsonProperty("k")
    val value: T,

    val inTangent: Vector2D? = null,
    val outTangent: Vector2D? = null
) where T : Keyframable, T : Serializable
