package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.RLottieType

/**
 * Jackson writes the listed keys in this order. Keys not listed here ("hd", "td") follow after
 * them.
 */
@JsonPropertyOrder(value = ["ind", "nm", "ks", "ip", "op", "st", "bm", "sr", "ty", "ddd", "parent", "shapes", "tt"])
open class RLayer(
    @get:JsonProperty("ind")
    val index: Int, // Layer index
    @get:JsonProperty("nm")
    val name: String?, // Layer name
    @get:JsonProperty("ks")
    val transform: RTransformLayer, // Transform Data
    @get:JsonProperty("ip")
    val inFrame: Int, // In point of layer
    @get:JsonProperty("op")
    val outFrame: Int, // Out point of layer
    @get:JsonProperty("st")
    val startTime: Int, // Start time of the layer
    @get:JsonProperty("bm")
    val blendMode: Int = 0, // Blend Mode
    @get:JsonProperty("sr")
    val timeStretch: Float = 1f, // Time Stretch
    @get:JsonProperty("ty")
    val type: LayerType, // Layer Type values.
    @get:JsonProperty("ddd")
    val coordinateSpace: RLottieType = RLottieType.type2d, // 2d or 3d layer
    @get:JsonProperty("parent")
    val parent: Int?, // Parent layer index. Matches "ind"
    @get:JsonProperty("tt")
    val matte: RMatteType?, // Matte mode.
    @get:JsonProperty("hd")
    val hidden: Boolean = false,
    @get:JsonProperty("shapes")
    val group: List<RShapeItem>,
    @JsonIgnore
    var isMatte: Boolean? = false,
    @get:JsonProperty("td")
    var _isPrecomp: Int? = null
) {
    /**
     * "td" is written through _isPrecomp, because isMatte is ignored by Jackson. true sets it to
     * 1. false or null keeps the value passed in, null by default.
     */
    init {
        if (isMatte == true) {
            _isPrecomp = 1
        }
    }
}
