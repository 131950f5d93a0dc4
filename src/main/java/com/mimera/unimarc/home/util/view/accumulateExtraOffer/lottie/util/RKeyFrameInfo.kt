/*
 * One animated segment written as s, e, t, i, o: the start and end values, the start time, and
 * tangents. The tangents default to (0.833, 0.833) in and (0.167, 0.167) out, and those defaults
 * apply only when a caller omits them.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.io.Serializable
import unnamed.Vector2D

@JsonPropertyOrder("s", "e", "t", "i", "o")
class RKeyFrameInfo<T>(
    @get:JsonProperty("s")
    val startValue: T,
    @get:JsonProperty("e")
    val endValue: T,
    @get:JsonProperty("t")
    val time: Double?,
    @get:JsonProperty("i")
    val inTangent: Vector2D? = Vector2D(0.833, 0.833),
    @get:JsonProperty("o")
    val outTangent: Vector2D? = Vector2D(0.167, 0.167)
) : Serializable
