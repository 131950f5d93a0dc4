/*
 * Base for each entry in a layer's shapes list, supplying the ty, nm and hd keys to every
 * subclass.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

abstract class RShapeItem(
    @get:JsonProperty("ty")
    val type: RShapeItemType, // Shape Item type
    @get:JsonProperty("nm")
    val name: String?, // Shape name
    @get:JsonProperty("hd")
    val hidden: Boolean? = null
) : Serializable
