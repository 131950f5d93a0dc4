/*
 * Base asset that carries an id, annotated for both Gson and Jackson so either library writes it
 * as "id".
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RAsset(
    @SerializedName("id")
    @get:JsonProperty("id")
    val id: String
) : Serializable
