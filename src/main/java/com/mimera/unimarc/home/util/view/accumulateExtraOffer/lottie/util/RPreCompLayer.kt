/*
 * Extends the base layer with a referenced asset id, a width and a height, written as refId, w and
 * h after the inherited keys. The constructor passes the shared layer fields to the base
 * constructor, whose init sets td from isMatte.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.RLottieType

/**
 * Inherited hd and td are not listed here, so Jackson writes them after the listed keys.
 */
@JsonPropertyOrder( value = ["ind", "nm", "ks", "ip", "op", "st", "bm", "sr", "ty", "ddd", "parent", "shapes", "tt", "refId", "w", "h"])
class RPreCompLayer : RLayer {
    @get:JsonProperty("refId")
    val referenceID: String
    @get:JsonProperty("w")
    val width: Int
    @get:JsonProperty("h")
    val height: Int

    /**
     * name is non-null here, unlike in RLayer. _isPrecomp cannot be passed, so "td" is 1 only when
     * isMatte is true and stays null otherwise.
     */
    constructor(
        referenceID: String,
        width: Int,
        height: Int,
        index: Int,
        name: String,
        transform: RTransformLayer,
        inFrame: Int,
        outFrame: Int,
        startTime: Int,
        blendMode: Int = 0,
        timeStretch: Float = 1f,
        type: LayerType,
        coordinateSpace: RLottieType = RLottieType.type2d,
        parent: Int?,
        matte: RMatteType?,
        hidden: Boolean = false,
        group: List<RShapeItem>,
        isMatte: Boolean?,
    ) : super(index, name, transform, inFrame, outFrame, startTime, blendMode, timeStretch, type, coordinateSpace, parent, matte, hidden, group, isMatte) {
        // These three fields are assigned only after super returns, so the base init cannot read
        // them.
        this.referenceID = referenceID
        this.width = width
        this.height = height
    }
}
