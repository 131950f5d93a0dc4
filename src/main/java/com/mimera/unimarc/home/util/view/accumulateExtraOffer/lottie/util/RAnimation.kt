/*
 * Root of the animation model. It holds the header numbers plus the assets, layers and markers,
 * all serialised by Jackson under short keys. toJackson in Extensions turns it into the JSON
 * string, and each nested list serialises through its own element classes.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.RLottieType
import java.io.Serializable

/**
 * The fixed order writes the header fields v, fr, ip, op, w, h and ddd ahead of the asset, layer
 * and marker lists. ip and op count frames at fr, so fr 30 with ip 0 and op 60 spans two seconds.
 */
@JsonPropertyOrder("v", "fr", "ip", "op", "w", "h", "ddd", "assets", "layers", "markers")

/**
 * Base object of the animation layers.
 */
class RAnimation(
    @get:JsonProperty("v")
    val version: String,
    @get:JsonProperty("fr")
    val frameRate: Int,
    @get:JsonProperty("ip")
    val startFrame: Int,
    @get:JsonProperty("op")
    val endFrame: Int,
    @get:JsonProperty("w")
    val width: Int,
    @get:JsonProperty("h")
    val height: Int,
    @get:JsonProperty("ddd")
    val type: RLottieType,
    @get:JsonProperty("assets")
    val assets: List<RAsset>,
    @get:JsonProperty("layers")
    val layers: List<RLayer>,
    @get:JsonProperty("markers")
    val markers: List<RMarker>,
) : Serializable
