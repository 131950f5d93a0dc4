/*
 * Image asset that adds a file name, path and size to the base id. Gson and Jackson both map these
 * to p, u, w and h, and referenceID becomes the inherited id.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

class RImageAsset(
    @SerializedName("p")
    @get:JsonProperty("p")
    val filename: String,
    @SerializedName("u")
    @get:JsonProperty("u")
    val path: String,
    @SerializedName("w")
    @get:JsonProperty("w")
    val width: Float,
    @SerializedName("h")
    @get:JsonProperty("h")
    val height: Float,
    referenceID: String
) : RAsset(referenceID)
