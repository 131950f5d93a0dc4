/*
 * A list of keyframes that serialises through getValue. A single keyframe becomes a static value,
 * and several become segments between neighbours.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue
import java.io.Serializable

class RKeyFrameGroup<T>(
    @JsonProperty("k")
    val keyframes: List<RKeyFrame<T>>
) where T : Serializable, T : Keyframable {

    @JsonValue
    fun getValue(): KValues {
        var o: Any
        // For one keyframe, a one-element value collapses to a bare number, so [0.5] writes k:
        // 0.5, while longer values stay a list.
        if (keyframes.size == 1) {
            keyframes.first().let {
                o = if (it.value.values().size == 1) {
                    it.value.values().first()
                } else {
                    it.value.values()
                }
            }
        } else {
            // With n keyframes this builds n-1 segments, one from keyframe i-1 to keyframe i. Each
            // takes its time and out tangent from the start and its in tangent from the end. No
            // keyframes gives an empty list, and the last keyframe's time is never written. Null
            // tangents are passed explicitly, so the RKeyFrameInfo defaults do not apply and
            // NON_NULL drops i and o.
            o = mutableListOf<RKeyFrameInfo<List<Double>>>()
            for (i in 1 until keyframes.size) {
                val s = keyframes[i - 1]
                val e = keyframes[i]
                (o as MutableList<RKeyFrameInfo<List<Double>>>).add(
                    RKeyFrameInfo(
                        startValue = s.value.values(),
                        endValue = e.value.values(),
                        time = s.time?.toDouble(),
                        inTangent = e.inTangent,
                        outTangent = s.outTangent
                    )
                )
            }
        }
        return KValues(o)
    }
}
